/*
 * Creates a new StepProcessor on each get() from the navigator and the task-completion use case,
 * resolved in that order; create and the constructor only store the two providers.
 */
package com.ixsafen.workflow.internal.ui.processor;


import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import javax.inject.Provider;
import com.ixsafen.workflow.internal.workflow.SubmitTaskCompletionUseCase;
import dagger.internal.Factory;

public final class StepProcessorFactory implements Factory<StepProcessor> {
  public StepProcessorFactory(Provider<Navigator> navigatorProvider,
      Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.submitTaskCompletionUseCaseProvider = submitTaskCompletionUseCaseProvider;
  }

  @Override
  public StepProcessor get() {
    // A throwing navigator provider stops the use case from being requested.
    return newInstance(navigatorProvider.get(), submitTaskCompletionUseCaseProvider.get());
  }

  public static StepProcessorFactory create(Provider<Navigator> navigatorProvider,
      Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider) {
    return new StepProcessorFactory(navigatorProvider, submitTaskCompletionUseCaseProvider);
  }

  /**
   * Builds the processor from ready values. The signature matches SubmitFlowProcessorFactory and
   * SubmitTaskStepProcessorFactory, which differ only in the type they construct.
   */
  public static StepProcessor newInstance(Navigator navigator,
      SubmitTaskCompletionUseCase submitTaskCompletionUseCase) {
    return new StepProcessor(navigator, submitTaskCompletionUseCase);
  }

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider;
}
