/*
 * Adds Hilt field injection to a BaseScreenFragment whose runtime class must be
 * CirclesInviteNonSetelMembersV1Fragment. On attach, initContext wraps the host context once.
 * injectIfNeeded then injects this instance a single time through the
 * InviteNonSetelMembersV1Injector obtained from its component. After attach, getContext returns
 * the same wrapper, and onGetLayoutInflater hands views their own component-wrapped inflater.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers.v1;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alsaria.zap.ui.fragment.BaseScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InviteNonSetelMembersV1FragmentBase extends BaseScreenFragment {
  /**
   * Set on the first initContext call. When it is true, getContext returns the wrapper even after
   * the platform context is cleared on detach.
   */
  private boolean disableGetContextFix;

  /**
   * Guards against a second injection, since both onAttach overloads reach injectIfNeeded.
   */
  private boolean injected;

  private ContextWrapper componentContext;

  InviteNonSetelMembersV1FragmentBase() {
    injected = false;
  }

  /**
   * Forwards the layout resource id to BaseScreenFragment and starts uninjected.
   */
  InviteNonSetelMembersV1FragmentBase(int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
  }

  /**
   * Runs its body only when no wrapper exists yet, so the first attached context is the one kept.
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
      // Marking the instance before injecting means a failed injection is never attempted again by
      // later attaches.
      injected = true;
      ((InviteNonSetelMembersV1Injector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CirclesInviteNonSetelMembersV1Fragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A null platform context means the fragment is detached. Unless the fix is disabled, null is
    // returned rather than a stale wrapper.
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
    // The cloned inflater carries a component wrapper, so that inflated views can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects a reattach to a different activity than the one the existing wrapper was built from,
    // because the wrapper is never rebuilt.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
