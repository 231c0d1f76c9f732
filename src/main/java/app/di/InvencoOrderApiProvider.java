/*
 * Dagger factory for InvencoOrderApi that resolves a Retrofit through retrofitA1Provider and
 * passes it to NetworkModule2.provideInvencoOrderApi.
 */
package app.di;

import my.setel.client.api.payments.InvencoOrderApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvencoOrderApiProvider implements Factory<InvencoOrderApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitA1Provider;

  public InvencoOrderApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitA1Provider) {
    this.instance = instance;
    this.retrofitA1Provider = retrofitA1Provider;
  }

  @Override
  public InvencoOrderApi get() {
    // Each call looks up a Retrofit and builds again; no InvencoOrderApi is stored here.
    return provideInvencoOrderApi(instance, retrofitA1Provider.get());
  }

  public static InvencoOrderApi provideInvencoOrderApi(NetworkModule2 instance, Retrofit retrofitA1) {
    // Static, so it can be called without a factory instance; null results raise
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInvencoOrderApi(retrofitA1));
  }
}
