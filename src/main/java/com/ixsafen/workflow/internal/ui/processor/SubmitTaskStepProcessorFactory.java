/*
 * Makes a fresh SubmitTaskStepProcessor on every get(), resolving the navigator provider before
 * the task-completion use case provider. An instance can fill the submit-task-step slot of
 * WorkflowViewModelFactory.
 */
package com.ixsafen.workflow.internal.ui.processor;


import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import javax.inject.Provider;
import com.ixsafen.workflow.internal.workflow.SubmitTaskCompletionUseCase;
import dagger.internal.Factory;

public final class SubmitTaskStepProcessorFactory implements Factory<SubmitTaskStepProcessor> {
  /**
   * Providers are only stored; a null one is not rejected here and would fail with a
   * NullPointerException on the first get().
   */
  public SubmitTaskStepProcessorFactory(Provider<Navigator> navigatorProvider,
      Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.submitTaskCompletionUseCaseProvider = submitTaskCompletionUseCaseProvider;
  }

  @Override
  public SubmitTaskStepProcessor get() {
    return newInstance(navigatorProvider.get(), submitTaskCompletionUseCaseProvider.get());
  }

  public static SubmitTaskStepProcessorFactory create(Provider<Navigator> navigatorProvider,
      Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider) {
    return new SubmitTaskStepProcessorFactory(navigatorProvider, submitTaskCompletionUseCaseProvider);
  }

  /**
   * Builds from values directly; it takes the same inputs as StepProcessorFactory.newInstance but
   * constructs a different type.
   */
  public static SubmitTaskStepProcessor newInstance(Navigator navigator,
      SubmitTaskCompletionUseCase submitTaskCompletionUseCase) {
    return new SubmitTaskStepProcessor(navigator, submitTaskCompletionUseCase);
  }

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider;
}
