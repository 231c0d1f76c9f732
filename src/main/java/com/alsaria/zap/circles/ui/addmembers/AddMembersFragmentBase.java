package com.alsaria.zap.circles.ui.addmembers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alsaria.zap.ui.fragment.BaseScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import injection.ActivityUnwrapper;
import injection.GeneratedComponentHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base that wraps the context and injects CirclesAddMembersFragment exactly once on attach.
 */
public abstract class AddMembersFragmentBase extends BaseScreenFragment {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private boolean injected = false;

  AddMembersFragmentBase() {}

  AddMembersFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs only while the wrapper is null, so the fix flag is read once from the first base context.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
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
    // Child views inflate against the wrapped context so they reach the fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  protected void injectIfNeeded() {
    // The flag is set before injecting, so injection never repeats.
    if (!injected) {
      injected = true;
      ((AddMembersInjector) ((GeneratedComponentHolder) ActivityUnwrapper.unsafeCast(this)).generatedComponent()).injectFragment((CirclesAddMembersFragment) ActivityUnwrapper.unsafeCast(this));
    }
  }
}
