package com.alsaria.zap.data.datasource;

import my.setel.client.api.circles.CirclesApi;
import dagger.internal.Factory;

/**
 * Static factory; each call returns a new CirclesRemoteDataSource wrapping the given API.
 */
public final class CirclesDataSourceFactory implements Factory<CirclesRemoteDataSource> {
  public static CirclesRemoteDataSource newInstance(CirclesApi api) {
    return new CirclesRemoteDataSource(api);
  }
}
