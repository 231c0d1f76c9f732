package com.alsaria.zap.payments.autotopup;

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

import hiltsupport.ActivityUnwrapper;
import hiltsupport.GeneratedComponentHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for the payment method sheet: it wraps its context and injects once, on first attach.
 */
public abstract class AutoTopupPaymentMethodHiltBase extends AlertBottomSheetDialogFragment implements GeneratedComponentHolder {
  private ContextWrapper baseContext;

  private boolean disableGetContextFix;

  /** Returns the component manager, creating it on first use. */
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists; volatile makes that unlocked read
    // see a complete object.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that two racing threads create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Creates a new instance of the generated component manager for this fragment. This method can be
   * overridden in order to define custom behavior for the generated component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Sets the baseContext if necessary, used to wrap this fragment's Context. Calling this method is
   * idempotent.
   */
  private void initializeBaseContext() {
    // The wrapper is made only once; after that it is kept even if the host context changes.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * @return The generated component.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Gives null while detached unless the fix flag is disabled, in which case the wrapper from an
    // earlier attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeBaseContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  /** Tracks whether the generated component has been injected by the annotated base class. */
  private boolean injected = false;

  /**
   * The injected flag makes a second onAttach call skip injection.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AutoTopupPaymentMethodInjector) generatedComponent()).injectFragment(
          (AutoTopupPaymentMethodBottomSheetFragment) ActivityUnwrapper.unwrap(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context has to be set up before inject(), since injection can need the component built
    // from the context.
    initializeBaseContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper containerActivity = baseContext;
    // A retained fragment that is reattached to another activity would keep a stale wrapper, so
    // that case is rejected here.
    Preconditions.checkState(
        containerActivity == null || FragmentComponentManager.findActivity(containerActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
    initializeBaseContext();
    inject();
  }
}
