/*
 * Builds ThemedSubmitProcessor objects from the navigator, the task-completion use case and a
 * ThemeDataSource. Each get() resolves the three providers in that order and constructs a new
 * processor through newInstance.
 */
package com.ixsafen.workflow.internal.ui.processor;


import com.ixsafen.android.sdk.capture.common.data.ThemeDataSource;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import javax.inject.Provider;
import com.ixsafen.workflow.internal.workflow.SubmitTaskCompletionUseCase;
import dagger.internal.Factory;

public final class ThemedSubmitProcessorFactory implements Factory<ThemedSubmitProcessor> {
  public ThemedSubmitProcessorFactory(Provider<Navigator> navigatorProvider,
      Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider,
      Provider<ThemeDataSource> themeProvider) {
    this.navigatorProvider = navigatorProvider;
    this.submitTaskCompletionUseCaseProvider = submitTaskCompletionUseCaseProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public ThemedSubmitProcessor get() {
    // The theme source is requested last, so a failure in either earlier provider means it is
    // never queried.
    return newInstance(navigatorProvider.get(), submitTaskCompletionUseCaseProvider.get(), themeProvider.get());
  }

  public static ThemedSubmitProcessorFactory create(Provider<Navigator> navigatorProvider,
      Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider,
      Provider<ThemeDataSource> themeProvider) {
    return new ThemedSubmitProcessorFactory(navigatorProvider, submitTaskCompletionUseCaseProvider, themeProvider);
  }

  /**
   * Differs from the other submit factories only by the extra theme input, which is handed to the
   * constructor as given.
   */
  public static ThemedSubmitProcessor newInstance(Navigator navigator,
      SubmitTaskCompletionUseCase submitTaskCompletionUseCase, ThemeDataSource theme) {
    return new ThemedSubmitProcessor(navigator, submitTaskCompletionUseCase, theme);
  }

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider;

  /**
   * Typed as ThemeDataSource; this class never reads from it, only passes it on.
   */
  private final Provider<ThemeDataSource> themeProvider;
}
