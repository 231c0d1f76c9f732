/*
 * Injects an AppCompat activity's dependencies and manages saved-state handle holders for its
 * ViewModels. The constructor registers a context-available listener that calls inject, which
 * passes the activity to injectKycActivity once through the lazily built ActivityComponentManager.
 * After super.onCreate, injectViewModel has the manager initialise the holders when the
 * application is itself a GeneratedComponentManager and records this in savedStateHolderSet;
 * onDestroy clears the holders only when that flag is set.
 */
package my.setel.kyc.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_KycActivity extends AppCompatActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking on the volatile field builds the manager at most once.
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

  Hilt_KycActivity() {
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
    if (!injected) {
      // Setting the flag first makes any later listener call a no-op.
      injected = true;
      ((KycActivityInjector) generatedComponent()).injectKycActivity((KycActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's default factories put the component's ViewModel bindings in front of the superclass
    // factory, which still serves every other ViewModel.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Stays false when the application holds no component, which is why onDestroy checks it. */
  private boolean savedStateHolderSet = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first, so the context listener has already injected the activity before
    // the holders are set up.
    super.onCreate(savedInstanceState);
    injectViewModel();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is set up only when injectViewModel found a component-holding application, so the
    // check is needed.
    if (savedStateHolderSet) {
      getComponentManager().clearSavedStateHandleHolders();
    }
  }

  private void injectViewModel() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // Sets the holder's extras only while it is invalid, so a valid holder keeps its extras.
      getComponentManager().initSavedStateHandleHolders();
      savedStateHolderSet = true;
    }
  }
}
