package com.ixsafen.workflow.internal.ui;

import com.ixsafen.dagger.MembersInjector;
import com.ixsafen.javax.inject.Provider;

/**
 * Injects a Provider rather than a presenter, so the fragment decides when, and how often, a
 * WaitingScreenPresenter is created.
 */
public final class WorkflowStepFragmentMembersInjector implements MembersInjector<WorkflowStepFragment> {
  public static void injectPresenter(WorkflowStepFragment instance,
      Provider<WaitingScreenPresenter> presenter) {
    instance.presenter = presenter;
  }
}
