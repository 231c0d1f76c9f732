package com.alsaria.zap.payments.autotopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alsaria.zap.ui.fragment.BaseScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hiltsupport.ActivityUnwrapper;
import hiltsupport.GeneratedComponentHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Same attach, context and inject steps as AutoTopupPaymentMethodHiltBase, but the component comes
 * from the unwrapped instance.
 */
public abstract class AutoTopupV2HiltBase extends BaseScreenFragment {
  private ContextWrapper baseContext;

  private boolean disableGetContextFix;

  AutoTopupV2HiltBase() {}

  private void initContext() {
    // Builds the wrapper only once and reads the fix flag from the first context seen.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context is set before injection so the component is built from it.
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper baseContext = this.baseContext;
    // Fails if a second attach comes from another activity than the first.
    Preconditions.checkState(
        baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
    initContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Gives null while detached unless the get context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return baseContext;
  }

  @Override
  protected void injectIfNeeded() {
    // Runs only once; as it overrides the base class method, a call from BaseScreenFragment lands
    // here too.
    if (!injected) {
      injected = true;
      ((AutoTopupV2Injector) ((GeneratedComponentHolder)
          ActivityUnwrapper.unwrap(this)).generatedComponent()).injectFragment(
          (AutoTopupV2Fragment) ActivityUnwrapper.unwrap(this));
    }
  }

  /** Tracks whether the generated component has been injected by the annotated base class. */
  private boolean injected = false;
}
