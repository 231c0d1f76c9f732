/*
 * Hooks the details fragment into Hilt. Either onAttach overload builds a component-backed context
 * wrapper once, then injects the fragment through EvChargingDetailsFragmentInjector; injectedOnce
 * keeps injection to at most once per instance. getContext and onGetLayoutInflater hand out
 * component-backed contexts, so callers and inflated views see the fragment's component.
 */
package com.alsaria.zap.ev.session.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alsaria.zap.ui.fragment.BaseScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@link EvChargingDetailsFragment} that wraps its context with the component
 * context and injects the fragment when it is attached.
 */
public abstract class BaseEvChargingDetailsFragment extends BaseScreenFragment {
  private boolean injectedOnce = false;
  private ContextWrapper componentContext;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Caches whether Hilt's getContext fix is disabled. If it is, getContext keeps returning the
      // wrapper after the base context becomes null.
      componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !componentInjected) {
      return null;
    }
    initContext();
    return componentContext;
  }

  private boolean componentInjected;

  @Override
  protected void injectIfNeeded() {
    // Both onAttach overloads call this, and AndroidX's onAttach(Context) also calls
    // onAttach(Activity) when an activity hosts the fragment, so without the flag injection could
    // run twice.
    if (injectedOnce) {
      return;
    }
    injectedOnce = true;
    ((EvChargingDetailsFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EvChargingDetailsFragment) UnsafeCasts.unsafeCast(this));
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
    // Throws if a retained fragment is attached to a different activity than the one its existing
    // wrapper was built on.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  BaseEvChargingDetailsFragment() {
    super();
  }

  BaseEvChargingDetailsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper gives views inflated here the fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
