/*
 * Adds Hilt field injection to a BaseBottomSheetDialogFragment whose runtime class must be
 * CirclesSelectShareMethodBottomSheetFragment. On attach, initContext wraps the host context once.
 * injectIfNeeded then injects through the SelectShareMethodInjector obtained from this fragment's
 * component. getContext returns that wrapper, and onGetLayoutInflater gives inflated views a
 * component-wrapped inflater.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers.v1;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SelectShareMethodBottomSheetFragmentBase extends BaseBottomSheetDialogFragment {
  /**
   * Set on the first initContext call. When it is true, getContext keeps returning the wrapper
   * after the platform context becomes null.
   */
  private boolean disableGetContextFix;

  /**
   * Starts false at construction and stops injectIfNeeded from injecting twice when both onAttach
   * overloads run.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Creates the wrapper and reads the flag only once, which keeps the wrapper tied to the first
   * attached context.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before the inject call, so an exception during injection leaves the flag true and no
      // retry happens.
      injected = true;
      ((SelectShareMethodInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CirclesSelectShareMethodBottomSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // After detach the platform context is null, and null is returned unless the fix is disabled.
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
    // The clone's component wrapper lets inflated bottom-sheet views reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails if a later attach comes from an activity other than the one behind the existing
    // wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
