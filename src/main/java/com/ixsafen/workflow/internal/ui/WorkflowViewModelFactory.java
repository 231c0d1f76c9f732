/*
 * Creates WorkflowViewModel objects from sixteen dependencies: the poller, schedulers, navigator,
 * nine processors, the flow tracker, two repositories and the workflow config. The constructor or
 * create keeps one provider for each. get() pulls a value from every provider on each call and
 * passes them through newInstance to the view-model constructor, so each get() makes a new view
 * model. Seven of the nine processor slots take types whose factories live in the processor
 * package. Because Dagger's Factory extends Provider, those factories can be passed in directly.
 */
package com.ixsafen.workflow.internal.ui;

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.FlowTracker;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import javax.inject.Provider;
import com.ixsafen.workflow.WorkflowConfig;
import com.ixsafen.workflow.internal.ui.processor.ConfigProcessor;
import com.ixsafen.workflow.internal.ui.processor.DocumentProcessor;
import com.ixsafen.workflow.internal.ui.processor.StepProcessor;
import com.ixsafen.workflow.internal.ui.processor.SubmitFlowProcessor;
import com.ixsafen.workflow.internal.ui.processor.SubmitTaskStepProcessor;
import com.ixsafen.workflow.internal.ui.processor.ThemedSubmitProcessor;
import com.ixsafen.workflow.internal.ui.processor.ContextProcessor;
import com.ixsafen.workflow.internal.ui.processor.biometric.token.BiometricTokenRetrievalFlowProcessor;
import com.ixsafen.workflow.internal.ui.processor.biometric.token.BiometricTokenStorageFlowProcessor;
import com.ixsafen.workflow.internal.workflow.WorkflowPoller;

import config.ConfigRepository;
import workflow.WorkflowRepository;
import dagger.internal.Factory;

public final class WorkflowViewModelFactory implements Factory<WorkflowViewModel> {
  /**
   * No provider is called here, so a missing binding only surfaces when get() runs, and a null
   * provider likewise fails only then with a NullPointerException. All sixteen parameter types
   * differ, so the compiler rejects arguments passed in the wrong slot.
   */
  public WorkflowViewModelFactory(Provider<WorkflowPoller> workflowPollerProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<Navigator> navigatorProvider,
      Provider<ConfigProcessor> configProcessorProvider,
      Provider<ContextProcessor> contextProcessorProvider,
      Provider<StepProcessor> stepProcessorProvider,
      Provider<BiometricTokenRetrievalFlowProcessor> retrievalProcessorProvider,
      Provider<BiometricTokenStorageFlowProcessor> storageProcessorProvider,
      Provider<DocumentProcessor> documentProcessorProvider,
      Provider<SubmitTaskStepProcessor> submitTaskStepProcessorProvider,
      Provider<SubmitFlowProcessor> submitFlowProcessorProvider,
      Provider<ThemedSubmitProcessor> themedSubmitProcessorProvider,
      Provider<FlowTracker> flowTrackerProvider,
      Provider<WorkflowRepository> workflowRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<WorkflowConfig> workflowConfigProvider) {
    this.workflowPollerProvider = workflowPollerProvider;
    this.schedulersProvider = schedulersProvider;
    this.navigatorProvider = navigatorProvider;
    this.configProcessorProvider = configProcessorProvider;
    this.contextProcessorProvider = contextProcessorProvider;
    this.stepProcessorProvider = stepProcessorProvider;
    this.retrievalProcessorProvider = retrievalProcessorProvider;
    this.storageProcessorProvider = storageProcessorProvider;
    this.documentProcessorProvider = documentProcessorProvider;
    this.submitTaskStepProcessorProvider = submitTaskStepProcessorProvider;
    this.submitFlowProcessorProvider = submitFlowProcessorProvider;
    this.themedSubmitProcessorProvider = themedSubmitProcessorProvider;
    this.flowTrackerProvider = flowTrackerProvider;
    this.workflowRepositoryProvider = workflowRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.workflowConfigProvider = workflowConfigProvider;
  }

  @Override
  public WorkflowViewModel get() {
    // The sixteen arguments are evaluated left to right, so workflowPoller is resolved first and
    // workflowConfig last. If, say, the fifth provider (the context processor) throws, providers
    // six to sixteen are never called and no view model is created. When the processor slots hold
    // processor factories, one get() here can trigger several nested constructions, since
    // ContextProcessorFactory and DocumentProcessorFactory resolve providers of their own.
    return newInstance(workflowPollerProvider.get(), schedulersProvider.get(), navigatorProvider.get(), configProcessorProvider.get(), contextProcessorProvider.get(), stepProcessorProvider.get(), retrievalProcessorProvider.get(), storageProcessorProvider.get(), documentProcessorProvider.get(), submitTaskStepProcessorProvider.get(), submitFlowProcessorProvider.get(), themedSubmitProcessorProvider.get(), flowTrackerProvider.get(), workflowRepositoryProvider.get(), configRepositoryProvider.get(), workflowConfigProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it only stores the providers.
   */
  public static WorkflowViewModelFactory create(Provider<WorkflowPoller> workflowPollerProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<Navigator> navigatorProvider,
      Provider<ConfigProcessor> configProcessorProvider,
      Provider<ContextProcessor> contextProcessorProvider,
      Provider<StepProcessor> stepProcessorProvider,
      Provider<BiometricTokenRetrievalFlowProcessor> retrievalProcessorProvider,
      Provider<BiometricTokenStorageFlowProcessor> storageProcessorProvider,
      Provider<DocumentProcessor> documentProcessorProvider,
      Provider<SubmitTaskStepProcessor> submitTaskStepProcessorProvider,
      Provider<SubmitFlowProcessor> submitFlowProcessorProvider,
      Provider<ThemedSubmitProcessor> themedSubmitProcessorProvider,
      Provider<FlowTracker> flowTrackerProvider,
      Provider<WorkflowRepository> workflowRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<WorkflowConfig> workflowConfigProvider) {
    return new WorkflowViewModelFactory(workflowPollerProvider, schedulersProvider, navigatorProvider, configProcessorProvider, contextProcessorProvider, stepProcessorProvider, retrievalProcessorProvider, storageProcessorProvider, documentProcessorProvider, submitTaskStepProcessorProvider, submitFlowProcessorProvider, themedSubmitProcessorProvider, flowTrackerProvider, workflowRepositoryProvider, configRepositoryProvider, workflowConfigProvider);
  }

  /**
   * Argument order mirrors the WorkflowViewModel constructor exactly; callers holding ready
   * objects can skip providers entirely.
   */
  public static WorkflowViewModel newInstance(WorkflowPoller workflowPoller,
      SchedulersProvider schedulersProvider, Navigator navigator, ConfigProcessor configProcessor,
      ContextProcessor contextProcessor, StepProcessor stepProcessor,
      BiometricTokenRetrievalFlowProcessor retrievalProcessor,
      BiometricTokenStorageFlowProcessor storageProcessor, DocumentProcessor documentProcessor,
      SubmitTaskStepProcessor submitTaskStepProcessor, SubmitFlowProcessor submitFlowProcessor,
      ThemedSubmitProcessor themedSubmitProcessor, FlowTracker flowTracker,
      WorkflowRepository workflowRepository, ConfigRepository configRepository,
      WorkflowConfig workflowConfig) {
    return new WorkflowViewModel(workflowPoller, schedulersProvider, navigator, configProcessor, contextProcessor, stepProcessor, retrievalProcessor, storageProcessor, documentProcessor, submitTaskStepProcessor, submitFlowProcessor, themedSubmitProcessor, flowTracker, workflowRepository, configRepository, workflowConfig);
  }

  /**
   * Declared after the methods, which Java permits; all sixteen are final and set once in the
   * constructor.
   */
  private final Provider<WorkflowPoller> workflowPollerProvider;

  /**
   * Holds a Provider of SchedulersProvider despite the field name; get() calls it to obtain the
   * SchedulersProvider itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * A ConfigProcessorFactory fits here, as it is a Factory and hence a Provider of
   * ConfigProcessor.
   */
  private final Provider<ConfigProcessor> configProcessorProvider;

  /**
   * A ContextProcessorFactory fits here; each get() on it builds a new ContextProcessor from
   * whatever its own six providers return.
   */
  private final Provider<ContextProcessor> contextProcessorProvider;

  /**
   * A StepProcessorFactory fits here.
   */
  private final Provider<StepProcessor> stepProcessorProvider;

  private final Provider<BiometricTokenRetrievalFlowProcessor> retrievalProcessorProvider;

  private final Provider<BiometricTokenStorageFlowProcessor> storageProcessorProvider;

  /**
   * A DocumentProcessorFactory fits here; it in turn needs a CaptureDocumentHelper provider.
   */
  private final Provider<DocumentProcessor> documentProcessorProvider;

  /**
   * SubmitTaskStepProcessorFactory, SubmitFlowProcessorFactory and ThemedSubmitProcessorFactory
   * fit this slot and the next two respectively.
   */
  private final Provider<SubmitTaskStepProcessor> submitTaskStepProcessorProvider;

  private final Provider<SubmitFlowProcessor> submitFlowProcessorProvider;

  private final Provider<ThemedSubmitProcessor> themedSubmitProcessorProvider;

  private final Provider<FlowTracker> flowTrackerProvider;

  private final Provider<WorkflowRepository> workflowRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Resolved last in get(), after both repositories.
   */
  private final Provider<WorkflowConfig> workflowConfigProvider;
}
