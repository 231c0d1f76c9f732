/*
 * Gives the cooling-period sheet its Hilt wiring. The first onAttach wraps the host context in a
 * component-aware ContextWrapper and then injects the fragment, and getContext and layout
 * inflation hand out that wrapper. The component manager is made lazily under double-checked
 * locking and backs generatedComponent, which inject casts to PaySheetFragmentInjector.
 */
package com.alsaria.zap.payments.coolingperiod;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import paysheet.PaySheetFragmentInjector;

/**
 * Hilt fragment base of the cooling-period sheet: wraps the context and injects on attach through
 * PaySheetFragmentInjector; the concrete subclass must be CoolingPeriodBottomSheet.
 */
public abstract class CoolingPeriodSheetBase extends AlertBottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Guards the one-time creation of componentManager across threads.
   */
  private final Object componentManagerLock = new Object();

  private ContextWrapper baseContext;

  /**
   * When true, getContext keeps returning the wrapper after the host context is gone instead of
   * returning null.
   */
  private boolean usesGetContextFix;

  private boolean injected = false;

  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !usesGetContextFix) {
      return null;
    }
    ensureContext();
    return baseContext;
  }

  private void ensureContext() {
    if (baseContext == null) {
      // Made once per fragment; onAttach(Activity) checks later attaches against the activity this
      // wrapper holds.
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Both onAttach overloads call this; injection runs once.
    if (!injected) {
      injected = true;
      ((PaySheetFragmentInjector) generatedComponent()).inject((CoolingPeriodBottomSheet) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt build the view models in its map and falls back to the default factory for any
    // other class.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = baseContext;
    // A second attach must come from the same activity as the first; a fragment reattached to
    // another activity fails here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater over a component-aware wrapper so views inflated in the sheet can reach
    // the fragment's Hilt component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
