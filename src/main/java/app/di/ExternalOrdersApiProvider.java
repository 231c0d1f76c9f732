package app.di;

import my.setel.client.api.external_orders.ExternalOrdersApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds ExternalOrdersApi to the Retrofit named retrofitC3, so its calls use that instance's base
 * address.
 */
public final class ExternalOrdersApiProvider implements Factory<ExternalOrdersApi> {
  public static ExternalOrdersApi provideExternalOrdersApi(NetworkModule2 instance,
      Retrofit retrofitC3) {
    return Preconditions.checkNotNullFromProvides(instance.provideExternalOrdersApi(retrofitC3));
  }
}
