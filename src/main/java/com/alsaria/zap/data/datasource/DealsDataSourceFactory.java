/*
 * Dagger factory that builds a DealsRemoteDataSource from the DealsApi its Provider supplies.
 */
package com.alsaria.zap.data.datasource;

import my.setel.client.api.deals.DealsApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DealsDataSourceFactory implements Factory<DealsRemoteDataSource> {
  private final Provider<DealsApi> apiProvider;

  public DealsDataSourceFactory(Provider<DealsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DealsRemoteDataSource get() {
    // Each call yields a new data source, because newInstance constructs one with new every time.
    return newInstance(apiProvider.get());
  }

  public static DealsRemoteDataSource newInstance(DealsApi api) {
    return new DealsRemoteDataSource(api);
  }
}
