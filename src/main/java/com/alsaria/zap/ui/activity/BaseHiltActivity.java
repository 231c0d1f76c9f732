package com.alsaria.zap.ui.activity;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for activities that take their dependencies from a generated component, injected once when
 * a context becomes available.
 */
public abstract class BaseHiltActivity extends AppCompatActivity
    implements GeneratedComponentManager {

  /**
   * Volatile so that a manager built under the lock is seen whole by other threads on the unlocked
   * first check.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object lock = new Object();
  /**
   * Stays false when the application holds no component, which is why onDestroy checks it.
   */
  private boolean savedStateHolderSet = false;
  private boolean injected = false;

  BaseHiltActivity(int contentLayoutId) {
    super(contentLayoutId);
    // The listener is registered in the constructor so it is in place before any context is
    // attached.
    registerContextListener();
  }

  BaseHiltActivity() {
    registerContextListener();
  }

  private void initializeComponent() {
    Application application = getApplication();
    // Only set up the saved state holder when the application holds a component.
    if (application instanceof GeneratedComponentManager) {
      // Takes the saved state holder and sets its extras only while it is invalid, so a holder
      // that is already valid keeps the extras it has.
      getComponentManager().initSavedStateHandleHolders();
      savedStateHolderSet = true;
    }
  }

  /** Injects the activity as soon as a context is available. */
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectOnce();
          }
        });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Runs at most once per instance even if the context listener fires again.
   */
  protected void injectOnce() {
    if (injected) return;
    // Set before injecting, so a failed injection is not retried on a later call.
    injected = true;
    ActivityInjector injector = (ActivityInjector) generatedComponent();
    // The cast fails at run time unless the unwrapped activity is a BaseActivity.
    injector.injectActivity((BaseActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be built by the component as well as by the
    // platform.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the component manager, creating it on first use. */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking; only the first caller pays for the lock.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which time the context listener has already injected.
    initializeComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the holder only if onCreate set it up.
    if (savedStateHolderSet) getComponentManager().clearSavedStateHandleHolders();
  }
}
