/*
 * Supplies SubmitFlowProcessor objects. Each get() resolves the navigator, then the
 * task-completion use case, and constructs a new processor from them. WorkflowViewModelFactory can
 * use an instance of this factory as its submit-flow provider.
 */
package com.ixsafen.workflow.internal.ui.processor;


import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import javax.inject.Provider;
import com.ixsafen.workflow.internal.workflow.SubmitTaskCompletionUseCase;
import dagger.internal.Factory;

public final class SubmitFlowProcessorFactory implements Factory<SubmitFlowProcessor> {
  public SubmitFlowProcessorFactory(Provider<Navigator> navigatorProvider,
      Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.submitTaskCompletionUseCaseProvider = submitTaskCompletionUseCaseProvider;
  }

  @Override
  public SubmitFlowProcessor get() {
    // Nothing is cached, so two get() calls give two processors, whether or not the providers hand
    // back the same navigator and use case.
    return newInstance(navigatorProvider.get(), submitTaskCompletionUseCaseProvider.get());
  }

  public static SubmitFlowProcessorFactory create(Provider<Navigator> navigatorProvider,
      Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider) {
    return new SubmitFlowProcessorFactory(navigatorProvider, submitTaskCompletionUseCaseProvider);
  }

  /**
   * Direct construction path that skips both providers.
   */
  public static SubmitFlowProcessor newInstance(Navigator navigator,
      SubmitTaskCompletionUseCase submitTaskCompletionUseCase) {
    return new SubmitFlowProcessor(navigator, submitTaskCompletionUseCase);
  }

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider;
}
