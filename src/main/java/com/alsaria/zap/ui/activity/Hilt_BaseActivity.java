/*
 * Injects an AppCompat activity's dependencies and ties a saved-state holder for its ViewModels to
 * its lifecycle. Both constructors register a context-available listener that calls inject, which
 * passes the activity to injectBaseActivity once through the lazily built
 * ActivityComponentManager. After super.onCreate, injectViewModel fetches a SavedStateHandleHolder
 * from the manager when the application is a ViewModelComponentProvider, and onDestroy calls that
 * holder's a() if one was fetched.
 */
package com.alsaria.zap.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import di.ViewModelComponentProvider;

public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking on the volatile field creates the manager at most once even when
    // threads race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private boolean injected = false;

  Hilt_BaseActivity() {
    // Registering here hooks injection in before the activity receives its context, whichever
    // constructor is used.
    addContextListener();
  }

  Hilt_BaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
          inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag is set before the call, so repeat listener calls do nothing.
    if (!injected) {
      injected = true;
      ((BaseActivityComponent) generatedComponent()).injectBaseActivity((BaseActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private SavedStateHandleHolder viewModelComponentManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectViewModel();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when injectViewModel skipped the holder because the application is not a
    // ViewModelComponentProvider.
    if (viewModelComponentManager != null) {
      viewModelComponentManager.a();
    }
  }

  private void injectViewModel() {
    if (getApplication() instanceof ViewModelComponentProvider) {
      viewModelComponentManager = getComponentManager().b();
      if (viewModelComponentManager.c()) {
        viewModelComponentManager.d(getDefaultViewModelCreationExtras());
      }
    }
  }
}
