/*
 * Supplies the CheckoutApi binding by handing the Retrofit from its provider to provideCheckoutApi
 * on the stored NetworkModule2.
 */
package app.di;

import my.setel.client.api.payments.CheckoutApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CheckoutApiProvider implements Factory<CheckoutApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public CheckoutApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutApi get() {
    return provideCheckoutApi(module, retrofitProvider.get());
  }

  public static CheckoutApi provideCheckoutApi(NetworkModule2 module, Retrofit retrofit) {
    // A null result from the module fails here with a NullPointerException, so consumers always
    // receive an instance or an exception.
    return Preconditions.checkNotNullFromProvides(module.provideCheckoutApi(retrofit));
  }
}
