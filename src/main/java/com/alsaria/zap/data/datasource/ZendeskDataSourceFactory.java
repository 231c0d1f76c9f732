/*
 * Dagger factory that builds a ZendeskSupportDataSource around the ZendeskApi its Provider
 * supplies.
 */
package com.alsaria.zap.data.datasource;

import my.setel.client.api.zendesk.ZendeskApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ZendeskDataSourceFactory implements Factory<ZendeskSupportDataSource> {
  private final Provider<ZendeskApi> zendeskApiProvider;

  public ZendeskDataSourceFactory(Provider<ZendeskApi> zendeskApiProvider) {
    this.zendeskApiProvider = zendeskApiProvider;
  }

  @Override
  public ZendeskSupportDataSource get() {
    // The Provider is resolved on every get, and newInstance always constructs a fresh data
    // source, so nothing is reused between calls.
    return newInstance(zendeskApiProvider.get());
  }

  public static ZendeskSupportDataSource newInstance(ZendeskApi zendeskApi) {
    return new ZendeskSupportDataSource(zendeskApi);
  }
}
