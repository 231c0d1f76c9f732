package com.alsaria.zap.data.datasource;

import my.setel.client.api.zendesk.ZendeskApi;

/**
 * Static factory; each call returns a new ZendeskSupportDataSource wrapping the given client.
 */
public final class ZendeskDataSourceFactory implements zc.c_2<ZendeskSupportDataSource> {
  public static ZendeskSupportDataSource newInstance(ZendeskApi zendeskApi) {
    return new ZendeskSupportDataSource(zendeskApi);
  }
}
