/*
 * Gives a DialogFragment Hilt field injection: on attach it wraps the host context once, asks a
 * lazily created FragmentComponentManager for the generated component, casts that to
 * DialogInjector and injects this instance as a BaseDialogFragment. Both onAttach overloads run
 * the same guarded steps, so wrapping and injection happen once per instance. getContext, the
 * layout inflater and the default ViewModel factory all hand out component-aware versions.
 */
package com.alsaria.zap.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltDialogFragment extends DialogFragment implements GeneratedComponentManager {
  // Lock guarding the lazy creation of the component manager.
  private final Object componentLock = new Object();

  /**
   * Stays null until componentManager() first runs; volatile so a thread that reads it without the
   * lock still sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;
  private boolean disableGetContextFix;

  /**
   * Raised before the inject call, so injection is tried at most once even if that call throws.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend this class.
   */
  BaseHiltDialogFragment() {
    super();
  }

  // Wraps the base context with the component context once.
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /*
   * Get the ComponentManager in a thread-safe manner using double-check locking.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Code that is common across the various {@code onAttach} methods.
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the component does not implement DialogInjector, and
      // the cast to BaseDialogFragment fails the same way if this instance is some other subclass.
      DialogInjector injector = ((DialogInjector) generatedComponent());
      injector.inject(((BaseDialogFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // disableGetContextFix stays false until the first initContext, so before any attach a null
    // base context gives null; after detach with the flag set, the wrapper built earlier is
    // returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        defaultFactory);
  }

  @Override
  public void onAttach(Context context) {
    // Runs first so super.getContext() is set before wrapping; AndroidX forwards this call to
    // onAttach(Activity) when an activity hosts the fragment, so the guarded steps below may
    // already be done.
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

    // Check that an already created component context belongs to the activity passed in.
    boolean hasValidComponentContext =
        (componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity);
    Preconditions.checkState(
        hasValidComponentContext,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();
    injectIfNeeded();
  }

}
