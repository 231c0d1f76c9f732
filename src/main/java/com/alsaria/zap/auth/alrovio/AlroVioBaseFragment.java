/*
 * Gives a fragment a Hilt component context and injects its members once it is attached.
 * initContext builds the context wrapper lazily, and getContext and both onAttach overloads reuse
 * it. The injected flag makes repeated attach callbacks inject only once. onAttach(Activity)
 * rejects a second attach to a different activity, and the layout inflater is cloned over a
 * wrapper of its own.
 */
package com.alsaria.zap.auth.alrovio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alsaria.zap.ui.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AlroVioBaseFragment extends BaseFragment {
  private ContextWrapper componentContext;
  /**
   * True when the platform flag says the getContext fix is disabled; in that case getContext keeps
   * returning the wrapper after the host context is gone.
   */
  private boolean contextFlag;
  private boolean injected = false;

  AlroVioBaseFragment() {
  }

  AlroVioBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting because both onAttach overloads call this method, and the
      // second call must not inject again.
      injected = true;
      ((AlroVioInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRegistrationAlroVioFragment((RegistrationAlroVioFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContext();
    return componentContext;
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
    ContextWrapper wrapper = componentContext;
    // A wrapper made earlier must belong to this same activity; otherwise the state check throws
    // with the message below.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
