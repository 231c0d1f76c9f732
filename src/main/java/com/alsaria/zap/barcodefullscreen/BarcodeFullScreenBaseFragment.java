/*
 * Attaches a Hilt component context to the barcode bottom sheet fragment and injects its members
 * through BarcodeFullScreenInjector. initContext builds the context wrapper only once, and
 * getContext and both onAttach overloads call it. The layout inflater is cloned over a wrapper of
 * its own, so inflated views also see the component.
 */
package com.alsaria.zap.barcodefullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BarcodeFullScreenBaseFragment extends BaseBottomSheetFragment {
  private ContextWrapper componentContext;
  /**
   * Records whether the getContext fix is disabled; when it is true, getContext returns the
   * wrapper even after the fragment has lost its host context.
   */
  private boolean contextFlag;
  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is raised before the injector call, so the other onAttach overload finds it set
      // and skips injection.
      injected = true;
      ((BarcodeFullScreenInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBarcodeFragment((MesraBarcodeFullScreenBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFlag) {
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws with the given message if an existing wrapper belongs to a different activity from
    // the one now attaching.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
