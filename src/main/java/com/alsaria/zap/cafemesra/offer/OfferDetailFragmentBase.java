package com.alsaria.zap.cafemesra.offer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alsaria.zap.ui.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import injection.ActivityUnwrapper;
import injection.GeneratedComponentHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt-style base that wraps the fragment context and injects CafeMesraOfferDetailFragment exactly
 * once.
 */
public abstract class OfferDetailFragmentBase extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private boolean injected = false;

  OfferDetailFragmentBase() {}

  OfferDetailFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Creates the wrapper only on the first call; the fix flag is read from the same base context at
   * that moment.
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
    // A fragment re-attached to a different activity fails here, since the wrapper still points at
    // the first activity.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is set up before injection so the component can be resolved from it.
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
    // Inflated views get the wrapped context, so views inflated by this fragment resolve the
    // fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // When detached, null is returned unless the fix is disabled; otherwise the old wrapper is
    // still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  protected void injectIfNeeded() {
    // The flag is set before injecting, so a second onAttach never injects again.
    if (!injected) {
      injected = true;
      ((OfferDetailInjector) ((GeneratedComponentHolder) ActivityUnwrapper.unsafeCast(this)).generatedComponent()).injectOfferDetail((CafeMesraOfferDetailFragment) ActivityUnwrapper.unsafeCast(this));
    }
  }
}
