package com.alsaria.zap.data.datasource;

import my.setel.client.api.zendesk.ZendeskApi;
import dagger.internal.Factory;

/**
 * Static factory; each call returns a new ZendeskSupportDataSource wrapping the given client.
 */
public final class ZendeskDataSourceFactory implements Factory<ZendeskSupportDataSource> {
  public static ZendeskSupportDataSource newInstance(ZendeskApi zendeskApi) {
    return new ZendeskSupportDataSource(zendeskApi);
  }
}
