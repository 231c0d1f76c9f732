/*
 * Adds Hilt injection to a BaseScreenFragment. Attaching wraps the host context in a wrapper tied
 * to this fragment and injects once through the generated component, cast to
 * RemoveMembersFragmentComponent. getContext and the layout inflater both hand out that wrapped
 * context.
 */
package com.alsaria.zap.circles.ui.removemembers;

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

public abstract class RemoveMembersHiltFragment extends BaseScreenFragment {
  private ContextWrapper contextWrapper;

  /**
   * True when the getContext fix is disabled, in which case getContext keeps returning the cached
   * wrapper while detached.
   */
  private boolean contextFlag;

  private boolean injected = false;

  RemoveMembersHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  RemoveMembersHiltFragment() {
    super();
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Set first so a second onAttach skips injection; the casts below require this object to be
      // a CirclesRemoveMembersFragment.
      injected = true;
      ((RemoveMembersFragmentComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((CirclesRemoveMembersFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached, return null unless the getContext fix is disabled.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects re-attachment to an activity other than the one the existing wrapper belongs to.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper lets views inflated here reach this fragment's injection
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
