/*
 * Supplies a PaymentMethodApi by passing a Retrofit from the injected provider to
 * NetworkModule2.providePaymentMethodApi.
 */
package app.di;

import my.setel.client.api.payments.PaymentMethodApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentMethodApiFactory implements Factory<PaymentMethodApi> {
  private final NetworkModule2 module;
  /**
   * Kept as a provider, so the Retrofit is obtained only when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PaymentMethodApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentMethodApi get() {
    // No caching: the provider and the module are called again on every get().
    return providePaymentMethodApi(module, retrofitProvider.get());
  }

  public static PaymentMethodApi providePaymentMethodApi(NetworkModule2 module, Retrofit retrofit) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePaymentMethodApi(retrofit));
  }

}
