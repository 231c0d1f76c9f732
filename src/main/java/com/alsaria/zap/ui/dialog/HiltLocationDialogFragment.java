/*
 * Adds Hilt injection to a BaseBottomSheetFragment subclass: the first attach wraps the host
 * context, then the fields of a FullScreenVideoBottomSheetDialogFragment are injected through
 * FullScreenVideoInjector. getContext and the layout inflater hand out component-aware contexts,
 * and both onAttach overloads run the same once-only steps.
 */
package com.alsaria.zap.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment;


import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt wiring for a bottom sheet that injects itself as FullScreenVideoBottomSheetDialogFragment
 * through the component of UnsafeCasts.unsafeCast(this).
 */
public abstract class HiltLocationDialogFragment extends BaseBottomSheetFragment {
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  /**
   * Private to this class, so it guards only this class's injectIfNeeded, apart from any flag a
   * superclass keeps.
   */
  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      // Gets the component from the unwrapped instance cast to GeneratedComponentManager, not from this class's own
      // manager.
      FullScreenVideoInjector injector = ((FullScreenVideoInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent());
      // Both explicit casts throw ClassCastException unless the component implements
      // FullScreenVideoInjector and this instance really is a
      // FullScreenVideoBottomSheetDialogFragment.
      injector.inject(((FullScreenVideoBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Before any attach the flag is still false, so a null base context yields null; after detach
    // with the flag set, the earlier wrapper is returned.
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper kept from an earlier attach must belong to the activity now attaching; a different
    // activity fails the check with the given message.
    boolean hasValidComponentContext = (componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity);
    Preconditions.checkState(hasValidComponentContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
