/*
 * Injects the presenter source into WorkflowStepFragment instances.
 */
package com.ixsafen.workflow.internal.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WorkflowStepFragmentMembersInjector implements MembersInjector<WorkflowStepFragment> {
  private final Provider<WaitingScreenPresenter> presenterProvider;

  public WorkflowStepFragmentMembersInjector(Provider<WaitingScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WorkflowStepFragment instance) {
    // The Provider is passed on without calling get(), so no presenter is built during injection;
    // the fragment decides when, and how often, to request one.
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(WorkflowStepFragment instance,
      Provider<WaitingScreenPresenter> presenter) {
    instance.presenter = presenter;
  }
}
