package com.alsaria.zap.data.datasource;

import my.setel.client.api.deals.DealsApi;
import dagger.internal.Factory;

/**
 * Static factory; each call builds a new DealsRemoteDataSource from the API.
 */
public final class DealsDataSourceFactory implements Factory<DealsRemoteDataSource> {
  public static DealsRemoteDataSource newInstance(DealsApi api) {
    return new DealsRemoteDataSource(api);
  }
}
