/*
 * Supplies the OffersApi from the stored NetworkModule2, built on whatever Retrofit
 * retrofitProvider yields when get() is called.
 */
package app.di;

import my.setel.client.api.offers.OffersApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OffersApiProvider implements Factory<OffersApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public OffersApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OffersApi get() {
    return provideOffersApi(module, retrofitProvider.get());
  }

  public static OffersApi provideOffersApi(NetworkModule2 module, Retrofit retrofit) {
    // Rejects a null module result by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOffersApi(retrofit));
  }
}
