/*
 * Injects an AppCompat activity's dependencies and ties a saved-state holder for its ViewModels to
 * its lifecycle. The constructor registers a context-available listener that calls inject, which
 * passes the activity to injectUpdateAppActivity once through the lazily built
 * ActivityComponentManager. After super.onCreate, injectViewModel fetches a SavedStateHandleHolder
 * when the application is a ViewModelComponentProvider, and onDestroy calls its a() only if one
 * was fetched.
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

public abstract class Hilt_UpdateAppActivity extends AppCompatActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking on the volatile field builds the manager at most once, even under
    // concurrent calls.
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

  Hilt_UpdateAppActivity() {
    // Registered in the constructor so injection is hooked in before the activity gets its
    // context.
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
    // Setting the flag before injecting turns any later listener call into a no-op.
    if (!injected) {
      injected = true;
      ((UpdateAppActivityComponent) generatedComponent()).injectUpdateAppActivity((UpdateAppActivity) UnsafeCasts.unsafeCast(this));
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
    if (viewModelComponentManager != null) {
      viewModelComponentManager.a();
    }
  }

  private void injectViewModel() {
    // With any other application type no holder is fetched, leaving the field null for onDestroy's
    // check.
    if (getApplication() instanceof ViewModelComponentProvider) {
      viewModelComponentManager = getComponentManager().b();
      if (viewModelComponentManager.c()) {
        viewModelComponentManager.d(getDefaultViewModelCreationExtras());
      }
    }
  }
}
