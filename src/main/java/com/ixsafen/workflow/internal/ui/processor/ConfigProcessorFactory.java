/*
 * Builds a new ConfigProcessor from the remote config and the navigator on every get(), resolving
 * the config provider before the navigator. WorkflowViewModelFactory can take an instance of this
 * factory as its config processor provider.
 */
package com.ixsafen.workflow.internal.ui.processor;


import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConfigProcessorFactory implements Factory<ConfigProcessor> {
  /**
   * Providers are only stored here, so a missing or failing binding shows up on the first get().
   */
  public ConfigProcessorFactory(Provider<IxsafenRemoteConfig> configProvider,
      Provider<Navigator> navigatorProvider) {
    this.configProvider = configProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ConfigProcessor get() {
    return newInstance(configProvider.get(), navigatorProvider.get());
  }

  public static ConfigProcessorFactory create(Provider<IxsafenRemoteConfig> configProvider,
      Provider<Navigator> navigatorProvider) {
    return new ConfigProcessorFactory(configProvider, navigatorProvider);
  }

  /**
   * Builds the processor from ready values, bypassing both providers.
   */
  public static ConfigProcessor newInstance(IxsafenRemoteConfig config, Navigator navigator) {
    return new ConfigProcessor(config, navigator);
  }

  private final Provider<IxsafenRemoteConfig> configProvider;

  private final Provider<Navigator> navigatorProvider;
}
