package com.alsaria.zap.data.datasource;

import my.setel.client.api.rewards.BadgesApi;
import dagger.internal.Factory;

/**
 * Static factory; each call builds a new BadgesRemoteDataSource from the given API.
 */
public final class BadgesDataSourceFactory implements Factory<BadgesRemoteDataSource> {
  public static BadgesRemoteDataSource newInstance(BadgesApi api) {
    return new BadgesRemoteDataSource(api);
  }
}
