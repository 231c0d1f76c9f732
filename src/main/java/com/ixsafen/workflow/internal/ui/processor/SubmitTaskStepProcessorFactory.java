package com.ixsafen.workflow.internal.ui.processor;

import H9.b_2;

import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import com.ixsafen.javax.inject.Provider;
import com.ixsafen.workflow.internal.workflow.SubmitTaskCompletionUseCase;

/**
 * Builds SubmitTaskStepProcessor. It has the same two dependencies as SubmitFlowProcessor, but it
 * is a separate type with its own binding.
 */
public final class SubmitTaskStepProcessorFactory implements b_2<SubmitTaskStepProcessor> {
  public SubmitTaskStepProcessorFactory(Provider<Navigator> navigatorProvider,
      Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.submitTaskCompletionUseCaseProvider = submitTaskCompletionUseCaseProvider;
  }

  @Override
  public SubmitTaskStepProcessor get() {
    // A new instance is made per call. Navigator and use case sharing depends on their scopes.
    return newInstance(navigatorProvider.get(), submitTaskCompletionUseCaseProvider.get());
  }

  public static SubmitTaskStepProcessorFactory create(Provider<Navigator> navigatorProvider,
      Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider) {
    return new SubmitTaskStepProcessorFactory(navigatorProvider, submitTaskCompletionUseCaseProvider);
  }

  /**
   * Forwards the arguments to the constructor unchanged.
   */
  public static SubmitTaskStepProcessor newInstance(Navigator navigator,
      SubmitTaskCompletionUseCase submitTaskCompletionUseCase) {
    return new SubmitTaskStepProcessor(navigator, submitTaskCompletionUseCase);
  }

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider;
}
