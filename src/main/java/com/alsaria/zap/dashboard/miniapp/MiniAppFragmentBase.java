/*
 * Gives the mini-app bottom sheet Hilt injection and a component-aware Context. When the fragment
 * attaches, initContext wraps the host context once. injectIfNeeded then takes the generated
 * component as a MiniAppAllServicesInjector and injects this fragment as a
 * MiniAppAllServicesBottomSheetFragment, and the injected flag limits that to one run. getContext
 * and onGetLayoutInflater hand out wrapped contexts, so inflated views resolve through the
 * fragment's component. The casts require the concrete instance to be both that fragment type and
 * a GeneratedComponentManager.
 */
package com.alsaria.zap.dashboard.miniapp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class MiniAppFragmentBase extends BaseBottomSheetDialogFragment {
  private ContextWrapper hiltContextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled. While it is false, getContext returns
   * null once the fragment has no base context. While it is true, getContext keeps returning the
   * built wrapper.
   */
  private boolean contextInjectionEnabled;

  private boolean injected = false;

  private void initContext() {
    if (hiltContextWrapper == null) {
      hiltContextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjectionEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((MiniAppAllServicesInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MiniAppAllServicesBottomSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextInjectionEnabled) {
      return null;
    }
    initContext();
    return hiltContextWrapper;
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
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper built for one activity already exists and the fragment is then attached
    // to a different activity. The wrapper and the injected members belong to the first activity.
    Preconditions.checkState(hiltContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
