/*
 * Gives a BottomSheetDialogFragment Hilt injection: the first attach wraps the host context, gets
 * the generated component from a lazily built FragmentComponentManager, casts it to
 * BottomSheetInjector and injects this instance as a BaseBottomSheetFragment. getContext, the
 * layout inflater and the default ViewModel factory hand out component-aware versions, and both
 * onAttach overloads share the same once-only steps.
 */
package com.alsaria.zap.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
  // Lock guarding the lazy creation of the component manager.
  private final Object componentLock = new Object();

  /**
   * Null until componentManager() first runs; volatile so a manager written under the lock is seen
   * fully built without locking.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;
  private boolean disableGetContextFix;

  /**
   * Set before the inject call, so injection is tried at most once even if it throws.
   */
  private boolean injected = false;

  /**
   * Package-private constructors, so only classes in this package can subclass directly.
   */
  HiltBottomSheet() {
    super();
  }

  /**
   * Passes the layout id straight to the superclass constructor.
   */
  HiltBottomSheet(int contentLayoutId) {
    super(contentLayoutId);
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
      BottomSheetInjector injector = ((BottomSheetInjector) generatedComponent());
      // Throws ClassCastException if the component lacks BottomSheetInjector or this instance is
      // not a BaseBottomSheetFragment.
      injector.inject(((BaseBottomSheetFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before any attach the flag is still false, so a null base context returns null; after detach
    // with the fix disabled, the wrapper built earlier is returned.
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
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper of itself, so views it inflates get a
    // component-aware context instead of the plain one.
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
