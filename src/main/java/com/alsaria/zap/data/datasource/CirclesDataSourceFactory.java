/*
 * Dagger factory that wraps the CirclesApi from its Provider in a new CirclesRemoteDataSource on
 * each get call.
 */
package com.alsaria.zap.data.datasource;

import my.setel.client.api.circles.CirclesApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CirclesDataSourceFactory implements Factory<CirclesRemoteDataSource> {
  private final Provider<CirclesApi> apiProvider;

  public CirclesDataSourceFactory(Provider<CirclesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CirclesRemoteDataSource get() {
    // Resolves the Provider first, then hands the API to newInstance, which does the construction.
    return newInstance(apiProvider.get());
  }

  public static CirclesRemoteDataSource newInstance(CirclesApi api) {
    return new CirclesRemoteDataSource(api);
  }
}
