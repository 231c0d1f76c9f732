package com.alsaria.zap.data.datasource;

import my.setel.client.api.autoassistance.AutoAssistanceApi;
import dagger.internal.Factory;

/**
 * Static factory; each call returns a new AutoAssistanceRemoteDataSource over the supplied API
 * instance.
 */
public final class AutoAssistanceDataSourceFactory implements Factory<AutoAssistanceRemoteDataSource> {
  public static AutoAssistanceRemoteDataSource newInstance(AutoAssistanceApi api) {
    return new AutoAssistanceRemoteDataSource(api);
  }
}
