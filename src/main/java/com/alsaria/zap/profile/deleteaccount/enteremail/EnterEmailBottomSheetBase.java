/*
 * Gives the concrete email bottom sheet its Hilt wiring. The fragment component is built lazily
 * through a FragmentComponentManager, and members are injected once on the first attach. The
 * context and the layout inflater are wrapped so that views and view models resolve through that
 * component. Injection calls generatedComponent, which creates the manager on first use.
 */
package com.alsaria.zap.profile.deleteaccount.enteremail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EnterEmailBottomSheetBase extends AlertBottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * The fast path reads this field without the lock, so volatile makes a manager published by
     * one thread fully visible to the others.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentLock = new Object();


    private ContextWrapper contextWrapper;
    // True when the getContext() fix is disabled, so getContext() keeps returning the wrapper after detach.
    private boolean contextReady;
    private boolean injected = false;

    private void ensureContextWrapper() {
        // The wrapper is built only once and is then kept, even if super.getContext() later
        // changes.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context at the same moment, so it stays fixed
            // once the wrapper exists.
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Lazily creates the component manager of this fragment. */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Runs at most once, under componentLock, from getComponentManager; a subclass may override it
     * to supply another manager.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /** Injects the members of this fragment once, on first attach. */
    protected void injectOnce() {
        if (!injected) {
            // Both onAttach overloads call this method; setting the flag before inject keeps
            // injection to a single run.
            injected = true;
            ((EnterEmailInjector) generatedComponent())
                    .inject((EnterEmailDeleteAccountBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() { return getComponentManager().generatedComponent(); }

    /** Returns the component context wrapper, or null while no base context is attached. */
    @Override
    public Context getContext() {
        // With no base context, null is returned unless contextReady is set; in that case the
        // wrapper built earlier is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models registered in the maps, such as EnterEmailViewModel, are built by Hilt;
        // other classes fall back to the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so that the base context exists before the wrapper is built from it.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to the fragment component.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is reattached to a different activity, because the wrapper and the
        // injected members belong to the first one.
        Preconditions.checkState(contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
