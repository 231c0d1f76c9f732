package com.alsaria.zap.loyalty.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alsaria.zap.ui.fragment.BaseScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import injection.ActivityUnwrapper;
import injection.GeneratedComponentHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base fragment that wraps the context and injects MesraSettingsFragment once it is attached.
 */
public abstract class HiltSettingsFragment extends BaseScreenFragment {
    /**
     * Created lazily on first attach or first getContext, then reused.
     */
    private ContextWrapper componentContextWrapper;
    private boolean disableGetContextFix;
    /**
     * Guards injection so repeated attach callbacks inject only once.
     */
    private boolean injected = false;

    HiltSettingsFragment() {
    }

    /**
     * Only the first call builds the wrapper; later calls keep the existing one and its flag.
     */
    private void initContext() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so a re-entrant call returns early instead of injecting twice.
        this.injected = true;
        ((MesraSettingsInjector) ((GeneratedComponentHolder) ActivityUnwrapper.unwrap(this)).generatedComponent()).injectMesraSettingsFragment((MesraSettingsFragment) ActivityUnwrapper.unwrap(this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // While detached, returns null unless the fix is disabled, instead of building a wrapper
        // with no base context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContext();
        return this.componentContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection, since injected code may read getContext.
        initContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    HiltSettingsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach must be to the same activity; a retained fragment moved to another activity
        // fails here.
        Preconditions.checkState(this.componentContextWrapper == null || FragmentComponentManager.findActivity(this.componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }
}
