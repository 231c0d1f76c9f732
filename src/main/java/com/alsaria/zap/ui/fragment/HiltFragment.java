/*
 * Gives an AndroidX Fragment Hilt injection: the first attach wraps the host context, gets the
 * generated component from a lazily built FragmentComponentManager, casts it to
 * MainSettingsInjector and injects this instance as a BaseFragment. getContext, the layout
 * inflater and the default ViewModel factory hand out component-aware versions, and both onAttach
 * overloads share the same once-only steps.
 */
package com.alsaria.zap.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {
  // Lock guarding the lazy creation of the component manager.
  private final Object componentLock = new Object();

  /**
   * Null until componentManager() first runs; volatile so readers outside the lock see a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;
  private boolean disableGetContextFix;

  /**
   * Raised before injecting, so a failed inject is never retried on this instance.
   */
  private boolean injected = false;

  HiltFragment() {
    super();
  }

  /**
   * Passes contentLayoutId to Fragment, whose default onCreateView inflates that layout.
   */
  HiltFragment(int contentLayoutId) {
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
      MainSettingsInjector injector = ((MainSettingsInjector) generatedComponent());
      // Throws ClassCastException unless the component implements MainSettingsInjector and this
      // instance is a BaseFragment.
      injector.inject(((BaseFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // disableGetContextFix is false before the first initContext, so a null base context returns
    // null; after detach with the flag set, the old wrapper comes back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // The default factory from the superclass is passed to Hilt's fragment factory as its
    // delegate.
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Check that an already created component context belongs to the activity passed in.
    boolean hasValidComponentContext =
        (componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity);
    // Fails with the message below when the kept wrapper was built for a different activity than
    // the one now attaching.
    Preconditions.checkState(
        hasValidComponentContext,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();
    injectIfNeeded();
  }

}
