/*
 * Builds SubmitTaskProcessor objects from the navigator, the task-completion use case, a
 * RuntimePermissionsProcessor and the remote config. The constructor keeps four providers, and
 * get() resolves them in that order and hands them to newInstance, yielding a new processor per
 * call. ContextProcessorFactory takes a provider of this processor, so when it is wired to an
 * instance of this factory, its get() runs this one as well.
 */
package com.ixsafen.workflow.internal.ui.processor;


import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import javax.inject.Provider;
import com.ixsafen.workflow.internal.workflow.SubmitTaskCompletionUseCase;
import dagger.internal.Factory;

public final class SubmitTaskProcessorFactory implements Factory<SubmitTaskProcessor> {
  public SubmitTaskProcessorFactory(Provider<Navigator> navigatorProvider,
      Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider,
      Provider<RuntimePermissionsProcessor> helperProvider,
      Provider<IxsafenRemoteConfig> configProvider) {
    this.navigatorProvider = navigatorProvider;
    this.submitTaskCompletionUseCaseProvider = submitTaskCompletionUseCaseProvider;
    this.helperProvider = helperProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SubmitTaskProcessor get() {
    // If helperProvider is a RuntimePermissionsProcessorFactory, this line also resolves that
    // factory's navigator and permissions-manager providers before the config is requested.
    return newInstance(navigatorProvider.get(), submitTaskCompletionUseCaseProvider.get(), helperProvider.get(), configProvider.get());
  }

  public static SubmitTaskProcessorFactory create(Provider<Navigator> navigatorProvider,
      Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider,
      Provider<RuntimePermissionsProcessor> helperProvider,
      Provider<IxsafenRemoteConfig> configProvider) {
    return new SubmitTaskProcessorFactory(navigatorProvider, submitTaskCompletionUseCaseProvider, helperProvider, configProvider);
  }

  /**
   * Value-based path with no provider lookups or checks.
   */
  public static SubmitTaskProcessor newInstance(Navigator navigator,
      SubmitTaskCompletionUseCase submitTaskCompletionUseCase, RuntimePermissionsProcessor helper,
      IxsafenRemoteConfig config) {
    return new SubmitTaskProcessor(navigator, submitTaskCompletionUseCase, helper, config);
  }

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider;

  private final Provider<RuntimePermissionsProcessor> helperProvider;

  private final Provider<IxsafenRemoteConfig> configProvider;
}
