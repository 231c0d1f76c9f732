package com.alsaria.zap.settings.emailverification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import injection.ActivityUnwrapper;
import injection.GeneratedComponentHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for the email verification bottom sheet. It lazily creates its component, wraps the
 * context so injected views can find the fragment component, and injects the fragment once on
 * attach.
 */
public abstract class EmailVerificationSheetBase extends AlertBottomSheetDialogFragment implements GeneratedComponentHolder {
    /**
     * Volatile so the double-checked creation in componentManager() hands out a fully built
     * instance to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private boolean injected;
    private final Object componentManagerLock;

    public EmailVerificationSheetBase() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Double-checked locking: the unlocked null check keeps later calls cheap, and the second
     * check under the lock stops two threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before injecting, so the two onAttach overloads, which may both run, inject
     * only once.
     */
    protected void injectIfNecessary() {
        if (!this.injected) {
            this.injected = true;
            ((EmailVerificationInjector) this.generatedComponent()).inject((EmailVerificationBottomSheetDialogFragment) ActivityUnwrapper.unwrap(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Returns null while the fragment is detached, unless the fix is disabled. In that case it
     * still builds a wrapper, using whatever context the superclass returns.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectIfNecessary();
    }

    /**
     * Clones the inflater with a wrapped context so views inflated here can reach the fragment
     * component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    /**
     * Builds the wrapper once, from the first attached context; later attaches reuse it.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach must come from the same activity as the existing wrapper; a retained
        // fragment reattached elsewhere fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectIfNecessary();
    }
}
