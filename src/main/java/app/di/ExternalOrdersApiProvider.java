/*
 * Dagger factory for ExternalOrdersApi: get() takes a Retrofit from retrofitC3Provider and hands
 * it to provideExternalOrdersApi on the stored NetworkModule2.
 */
package app.di;

import my.setel.client.api.external_orders.ExternalOrdersApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExternalOrdersApiProvider implements Factory<ExternalOrdersApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitC3Provider;

  public ExternalOrdersApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitC3Provider) {
    this.instance = instance;
    this.retrofitC3Provider = retrofitC3Provider;
  }

  @Override
  public ExternalOrdersApi get() {
    // Resolves the Retrofit afresh per call; this factory stores nothing beyond its constructor
    // arguments.
    return provideExternalOrdersApi(instance, retrofitC3Provider.get());
  }

  public static ExternalOrdersApi provideExternalOrdersApi(NetworkModule2 instance,
      Retrofit retrofitC3) {
    // A null from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalOrdersApi(retrofitC3));
  }
}
