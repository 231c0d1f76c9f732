/*
 * Hooks the stop-charging bottom sheet into Hilt and acts as its own GeneratedComponentManager.
 * The component comes from a FragmentComponentManager created on first request. Either onAttach
 * overload builds the context wrapper, then injects through StopChargingFragmentInjector at most
 * once per instance. getContext and onGetLayoutInflater return component-backed contexts, and
 * ViewModels requested through the default factory go through Hilt's factory.
 */
package com.alsaria.zap.ev.session.stop;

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

/**
 * Base class of {@link StopChargingBottomSheetFragment} that owns its component manager, wraps its
 * context with the component context and injects the fragment when it is attached.
 */
public abstract class BaseStopChargingBottomSheetFragment extends AlertBottomSheetDialogFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean componentInjected;

  /**
   * Volatile so a thread that passes the unlocked null check in getComponentManager sees a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injectedOnce = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Caches whether Hilt's getContext fix is disabled. If it is, getContext keeps returning the
      // wrapper after the base context becomes null.
      componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Creates the component manager; called lazily by {@link #getComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
    }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
      if (componentManager == null) {
        synchronized (componentLock) {
          // Rechecked under the lock so that two threads which both saw null don't each create a
          // manager.
          if (componentManager == null) {
            componentManager = createComponentManager();
          }
        }
      }
      return componentManager;
    }

  protected void inject() {
    // Both onAttach overloads call this, and AndroidX's onAttach(Context) also calls
    // onAttach(Activity) when an activity hosts the fragment. The flag stops a second injection.
    if (injectedOnce) {
      return;
    }
    injectedOnce = true;
    ((StopChargingFragmentInjector) generatedComponent()).inject((StopChargingBottomSheetFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !componentInjected) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds ViewModels from the component and hands any others to the wrapped
    // default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if a retained fragment is attached to a different activity than the one its existing
    // wrapper was built on.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this clone see the fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
