/*
 * Base fragment that serves a context wrapped by FragmentComponentManager and injects itself once
 * through SelfVoidedFragmentInjector. Each onAttach overload builds the wrapper with initContext
 * before it calls injectIfNeeded, so the wrapper exists before injection. Later getContext calls
 * reuse that same wrapper. Layout inflation clones the parent inflater around a separate wrapper.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid;

import android.content.ContextWrapper;

import com.alsaria.zap.ui.fragment.BaseScreenFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class SelfVoidedBaseFragment extends BaseScreenFragment {

  /**
   * Set only inside initContext, so it stays false until the first attach.
   */
  private boolean disableGetContextFix;

  SelfVoidedBaseFragment() {
    super();
  }

  SelfVoidedBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Built once and kept for the fragment's life; later calls to initContext leave it untouched.
   */
  private ContextWrapper componentContext;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public android.content.Context getContext() {
    // With no host context and the flag still false, this returns null rather than building a
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  /**
   * Set before the injector call, so a repeated onAttach never injects a second time.
   */
  private boolean injected = false;

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((SelfVoidedFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectFragment((SelfVoidedFailedFragment)
              UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);

    // A second attach passes only if the existing wrapper resolves to this same activity;
    // otherwise the check fails with the message below.
    Preconditions.checkState(componentContext == null || FragmentComponentManager
        .findActivity(componentContext) == activity, "onAttach called multiple times with different Context!"
        + " Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    // Clone the inflater with the fragment's component context
    android.view.LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is created on each call here, separate from componentContext.
    return parentInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(parentInflater, this));
  }
}
