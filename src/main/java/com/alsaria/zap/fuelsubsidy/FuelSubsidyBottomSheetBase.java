/*
 * Provides Hilt support for a bottom-sheet dialog fragment. On attach it wraps the host context
 * once, builds a fragment component manager lazily, and injects itself once through
 * FuelSubsidyInjector. The same wrapper backs getContext and the cloned layout inflater, and the
 * default ViewModel factory goes through Hilt. In AndroidX, onAttach(Context) calls
 * onAttach(Activity), so both overloads run. The null check on baseContext and the injected flag
 * turn the second pass into a no-op.
 */
package com.alsaria.zap.fuelsubsidy;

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

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class FuelSubsidyBottomSheetBase extends AlertBottomSheetDialogFragment implements GeneratedComponentManager {
  private final Object componentManagerLock = new Object();

  private ContextWrapper baseContext;

  private boolean usesGetContextFix;

  private boolean injected = false;

  /**
   * Volatile, so the unlocked null check in getComponentManager sees a fully built manager that
   * another thread published.
   */
  private volatile FragmentComponentManager componentManager;

  @Override
  public Context getContext() {
    // Before attach, the super context is null and the flag is still false, so this returns null.
    // After ensureContext has stored true from isFragmentGetContextFixDisabled, the old wrapper is
    // returned even when detached.
    if (super.getContext() == null && !usesGetContextFix) {
      return null;
    }
    ensureContext();
    return baseContext;
  }

  private void ensureContext() {
    if (baseContext == null) {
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
      Object localComponentManager = componentManagerLock;
    synchronized (
        localComponentManager) {
      if (componentManager == null) {
        componentManager = createComponentManager();
      }
    }
  }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager(){
      return  new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting so that the second onAttach pass skips injection. The cast needs the
      // instance to be a FuelSubsidyPaymentBreakdownBottomSheetFragment.
      injected = true;
      ((FuelSubsidyInjector) generatedComponent()).inject((FuelSubsidyPaymentBreakdownBottomSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
      final  ContextWrapper wrapper = baseContext;
      // Throws IllegalStateException when an earlier wrapper belongs to a different activity than
      // the one now attaching.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper)
                == activity, "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
  }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
