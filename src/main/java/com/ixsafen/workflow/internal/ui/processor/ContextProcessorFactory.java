/*
 * Builds ContextProcessor objects, which need the Android Context plus a SubmitTaskProcessor, a
 * RuntimePermissionsProcessor, the navigator, the task-completion use case and the remote config.
 * The six providers are held from construction. Each get() resolves them left to right and passes
 * the results to newInstance, producing a new processor per call. SubmitTaskProcessorFactory and
 * RuntimePermissionsProcessorFactory produce the two processor inputs, so one get() here may build
 * those as well.
 */
package com.ixsafen.workflow.internal.ui.processor;


import android.content.Context;

import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import javax.inject.Provider;
import com.ixsafen.workflow.internal.workflow.SubmitTaskCompletionUseCase;
import dagger.internal.Factory;

public final class ContextProcessorFactory implements Factory<ContextProcessor> {
  public ContextProcessorFactory(Provider<Context> contextProvider,
      Provider<SubmitTaskProcessor> submitProcessorProvider,
      Provider<RuntimePermissionsProcessor> helperProvider, Provider<Navigator> navigatorProvider,
      Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider,
      Provider<IxsafenRemoteConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.submitProcessorProvider = submitProcessorProvider;
    this.helperProvider = helperProvider;
    this.navigatorProvider = navigatorProvider;
    this.submitTaskCompletionUseCaseProvider = submitTaskCompletionUseCaseProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ContextProcessor get() {
    // The Context is resolved first. SubmitTaskProcessor also takes a RuntimePermissionsProcessor,
    // so two different permission processors can end up in use unless the helper provider returns
    // a shared one.
    return newInstance(contextProvider.get(), submitProcessorProvider.get(), helperProvider.get(), navigatorProvider.get(), submitTaskCompletionUseCaseProvider.get(), configProvider.get());
  }

  public static ContextProcessorFactory create(Provider<Context> contextProvider,
      Provider<SubmitTaskProcessor> submitProcessorProvider,
      Provider<RuntimePermissionsProcessor> helperProvider, Provider<Navigator> navigatorProvider,
      Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider,
      Provider<IxsafenRemoteConfig> configProvider) {
    return new ContextProcessorFactory(contextProvider, submitProcessorProvider, helperProvider, navigatorProvider, submitTaskCompletionUseCaseProvider, configProvider);
  }

  public static ContextProcessor newInstance(Context context, SubmitTaskProcessor submitProcessor,
      RuntimePermissionsProcessor helper, Navigator navigator,
      SubmitTaskCompletionUseCase submitTaskCompletionUseCase, IxsafenRemoteConfig config) {
    return new ContextProcessor(context, submitProcessor, helper, navigator, submitTaskCompletionUseCase, config);
  }

  /**
   * This class does not choose which Context is supplied; it passes on whatever the provider
   * returns.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SubmitTaskProcessor> submitProcessorProvider;

  private final Provider<RuntimePermissionsProcessor> helperProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider;

  private final Provider<IxsafenRemoteConfig> configProvider;
}
