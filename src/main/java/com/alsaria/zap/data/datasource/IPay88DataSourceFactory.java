package com.alsaria.zap.data.datasource;

import my.setel.client.api.ipay88.IPay88Api;
import dagger.internal.Factory;

/**
 * Static factory; each call builds a new BankApiDataSource around the given IPay88Api.
 */
public final class IPay88DataSourceFactory implements Factory<BankApiDataSource> {
  public static BankApiDataSource newInstance(IPay88Api api) {
    return new BankApiDataSource(api);
  }
}
