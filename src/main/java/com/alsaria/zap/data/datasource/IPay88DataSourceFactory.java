/*
 * Dagger factory that builds a BankApiDataSource around an IPay88Api taken from its Provider.
 */
package com.alsaria.zap.data.datasource;

import my.setel.client.api.ipay88.IPay88Api;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class IPay88DataSourceFactory implements Factory<BankApiDataSource> {
  private final Provider<IPay88Api> apiProvider;

  public IPay88DataSourceFactory(Provider<IPay88Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BankApiDataSource get() {
    // The produced type is BankApiDataSource even though the injected API is IPay88Api, so this is
    // the binding for that data source.
    return newInstance(apiProvider.get());
  }

  public static BankApiDataSource newInstance(IPay88Api api) {
    return new BankApiDataSource(api);
  }
}
