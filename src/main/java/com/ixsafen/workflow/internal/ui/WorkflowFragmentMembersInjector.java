/*
 * Fills the dependency fields of an existing WorkflowFragment rather than constructing one.
 * injectMembers resolves four providers and writes each value straight into a fragment field
 * through the static inject methods. Those fields are assigned directly, so they must stay visible
 * to this package; making one private would stop this class compiling. Each call to injectMembers
 * queries every provider again, so repeating it can replace earlier values.
 */
package com.ixsafen.workflow.internal.ui;

import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.ixsafen.workflow.internal.utils.WorkflowIntentUtils.WorkflowIntentFactory;

public final class WorkflowFragmentMembersInjector implements MembersInjector<WorkflowFragment> {
  private final Provider<WorkflowViewModel> workflowViewModelProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<WorkflowIntentFactory> workflowIntentFactoryProvider;

  private final Provider<NavigationManagerHolder> navigationManagerHolderProvider;

  public WorkflowFragmentMembersInjector(Provider<WorkflowViewModel> workflowViewModelProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<WorkflowIntentFactory> workflowIntentFactoryProvider,
      Provider<NavigationManagerHolder> navigationManagerHolderProvider) {
    this.workflowViewModelProvider = workflowViewModelProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.workflowIntentFactoryProvider = workflowIntentFactoryProvider;
    this.navigationManagerHolderProvider = navigationManagerHolderProvider;
  }

  @Override
  public void injectMembers(WorkflowFragment instance) {
    // Fields are set in the order of these calls: view model, schedulers, intent factory, then
    // navigation holder. A provider that throws leaves the later fields unset.
    injectWorkflowViewModel(instance, workflowViewModelProvider.get());
    injectSchedulersProvider(instance, schedulersProviderProvider.get());
    injectWorkflowIntentFactory(instance, workflowIntentFactoryProvider.get());
    injectNavigationManagerHolder(instance, navigationManagerHolderProvider.get());
  }

  /**
   * The static setters let other code inject a single field with a value it already has, skipping
   * the provider.
   */
  public static void injectWorkflowViewModel(WorkflowFragment instance, WorkflowViewModel workflowViewModel) {
    instance.workflowViewModel = workflowViewModel;
  }

  public static void injectSchedulersProvider(WorkflowFragment instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectWorkflowIntentFactory(WorkflowFragment instance,
      WorkflowIntentFactory workflowIntentFactory) {
    instance.workflowIntentFactory = workflowIntentFactory;
  }

  public static void injectNavigationManagerHolder(WorkflowFragment instance,
      NavigationManagerHolder navigationManagerHolder) {
    instance.navigationManagerHolder = navigationManagerHolder;
  }
}
