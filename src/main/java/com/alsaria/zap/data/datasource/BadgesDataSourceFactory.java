/*
 * Dagger factory that produces BadgesRemoteDataSource instances, each wrapping a BadgesApi
 * obtained from its Provider.
 */
package com.alsaria.zap.data.datasource;

import my.setel.client.api.rewards.BadgesApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BadgesDataSourceFactory implements Factory<BadgesRemoteDataSource> {
  private final Provider<BadgesApi> apiProvider;

  public BadgesDataSourceFactory(Provider<BadgesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BadgesRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Static path for building the data source directly when a BadgesApi is already at hand, without
   * going through a Provider.
   */
  public static BadgesRemoteDataSource newInstance(BadgesApi api) {
    return new BadgesRemoteDataSource(api);
  }
}
