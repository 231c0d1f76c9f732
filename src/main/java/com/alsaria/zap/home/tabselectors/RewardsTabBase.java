/*
 * Gives a BaseFragment subclass Hilt's wrapped context and a single field injection through
 * RewardsTabInjector, started from either onAttach overload. The wrapper is created once, on first
 * need. It is then reused by getContext and by inflaters from onGetLayoutInflater, so inflated
 * views see the same context.
 */
package com.alsaria.zap.home.tabselectors;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alsaria.zap.ui.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt fragment base with a wrapped context and one-time injection; the component comes from the
 * unwrapped host, so that host must implement GeneratedComponentManager.
 */
public abstract class RewardsTabBase extends BaseFragment {
  private ContextWrapper baseContext;

  /**
   * Holds the result of isFragmentGetContextFixDisabled, read once when the wrapper is created.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // When detached, returns null like a plain fragment unless the get-context fix is disabled;
    // then the old wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return baseContext;
  }

  private void initContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Flagged first so the second onAttach pass does nothing. The casts need this instance to
      // implement GeneratedComponentManager and to be a RewardsTabFragment, or they throw
      // ClassCastException.
      injected = true;
      ((RewardsTabInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((RewardsTabFragment) UnsafeCasts.unsafeCast(this));
    }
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
      final ContextWrapper wrapper = baseContext;
  // Re-attaching to an activity other than the one behind the stored wrapper fails with
  // IllegalStateException.
  Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper)
            == activity, "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  RewardsTabBase() {
  }

  /**
   * Package-private constructors limit subclasses to this package. layoutId goes straight to
   * BaseFragment.
   */
  RewardsTabBase(int layoutId) {
    super(layoutId);
  }
}
