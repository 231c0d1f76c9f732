package com.alsaria.zap.data.datasource;

import my.setel.client.api.circles.CirclesApi;

/**
 * Static factory; each call returns a new CirclesRemoteDataSource wrapping the given API.
 */
public final class CirclesDataSourceFactory implements zc.c_2<CirclesRemoteDataSource> {
  public static CirclesRemoteDataSource newInstance(CirclesApi api) {
    return new CirclesRemoteDataSource(api);
  }
}
