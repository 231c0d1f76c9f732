/*
 * Base bottom-sheet fragment that connects SelectFuelTypeFragment to its Hilt component. The first
 * attach wraps the host context in a fragment component wrapper and then injects once through
 * SelectFuelTypeFragmentInjector. After that, getContext and the layout inflater return that
 * wrapper. Its three fields are set on the first attach and reused afterwards.
 */
package com.alsaria.zap.fuel.purchase.select;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SelectFuelTypeFragmentBase extends BaseBottomSheetFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  private void initContext() {
    // The wrapper is created only once, so later attaches and getContext calls all get the same
    // instance.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting because AndroidX's onAttach(Context) also calls
      // onAttach(Activity), and both overloads run injectIfNeeded; this way the fragment is
      // injected only once.
      injected = true;
      ((SelectFuelTypeFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment(((SelectFuelTypeFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Before attachment there is no context unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a component-backed wrapper so that views inflated by this
    // fragment see the wrapped context rather than the bare host.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Rejects reattachment to a different activity; a first attach passes because componentContext
    // is still null at this point.
    Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
