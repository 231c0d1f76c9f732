package app.di;

import my.setel.client.api.external_orders.ExternalOrdersApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * Binds ExternalOrdersApi to the Retrofit named retrofitC3, so its calls use that instance's base
 * address.
 */
public final class ExternalOrdersApiProvider implements c_2<ExternalOrdersApi> {
  public static ExternalOrdersApi provideExternalOrdersApi(NetworkModule2 instance,
      Retrofit retrofitC3) {
    return f_2.e(instance.provideExternalOrdersApi(retrofitC3));
  }
}
