/*
 * Dagger factory that builds an AutoAssistanceRemoteDataSource around an AutoAssistanceApi taken
 * from an injected Provider.
 */
package com.alsaria.zap.data.datasource;

import my.setel.client.api.autoassistance.AutoAssistanceApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AutoAssistanceDataSourceFactory implements Factory<AutoAssistanceRemoteDataSource> {
  private final Provider<AutoAssistanceApi> apiProvider;

  public AutoAssistanceDataSourceFactory(Provider<AutoAssistanceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AutoAssistanceRemoteDataSource get() {
    // The Provider is asked for an API on every call, and newInstance always uses new, so this
    // factory never caches a data source.
    return newInstance(apiProvider.get());
  }

  public static AutoAssistanceRemoteDataSource newInstance(AutoAssistanceApi api) {
    return new AutoAssistanceRemoteDataSource(api);
  }
}
