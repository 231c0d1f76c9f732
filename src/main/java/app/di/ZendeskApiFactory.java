/*
 * Supplies a ZendeskApi from NetworkModule2.provideZendeskApi and a Retrofit taken from the
 * injected provider; this is a different type from the ZendeskSupportApi that
 * FeatureServiceFactory takes.
 */
package app.di;

import my.setel.client.api.zendesk.ZendeskApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ZendeskApiFactory implements Factory<ZendeskApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public ZendeskApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ZendeskApi get() {
    // Every get() reads the provider and calls the module again.
    return provideZendeskApi(module, retrofitProvider.get());
  }

  public static ZendeskApi provideZendeskApi(NetworkModule2 module, Retrofit retrofit) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideZendeskApi(retrofit));
  }

}
