/*
 * Adds Hilt field injection to a BaseScreenFragment whose runtime class must be
 * CirclesInviteNonSetelMembersFragment. Either onAttach overload first wraps the host context once
 * in a fragment-component wrapper through initContext. It then calls injectIfNeeded, which casts
 * this to a GeneratedComponentManager and injects through InviteNonSetelMembersInjector.
 * getContext and onGetLayoutInflater both return component-wrapped contexts, so callers and
 * inflated views use the fragment's component.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers;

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

public abstract class InviteNonSetelMembersFragmentBase extends BaseScreenFragment {
  /**
   * Read from the host context on the first initContext call. When it is true, getContext keeps
   * returning the wrapper even after the platform context becomes null.
   */
  private boolean disableGetContextFix;

  /**
   * Both onAttach overloads call injectIfNeeded, so this flag keeps injection to a single run per
   * instance.
   */
  private boolean injected;

  private ContextWrapper componentContext;

  InviteNonSetelMembersFragmentBase() {
    injected = false;
  }

  /**
   * Passes the layout resource id to the superclass; injection state starts the same as in the
   * no-argument constructor.
   */
  InviteNonSetelMembersFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
  }

  /**
   * Only the first call builds the wrapper and reads the flag. Later calls keep that first
   * wrapper, which the activity check in onAttach(Activity) relies on.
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
      // The flag is set before the inject call, so if injection throws, a later attach will not
      // retry it.
      injected = true;
      ((InviteNonSetelMembersInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CirclesInviteNonSetelMembersFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, the platform context is null. Unless the fix is disabled, this returns null
    // instead of the old wrapper.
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
    // Clones the inflater with a component wrapper so that views inflated from it can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // If this instance is reattached to a different activity, the existing wrapper would still
    // point at the old one, so the state check fails with the given message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
