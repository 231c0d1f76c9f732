/*
 * Supplies a PaymentDunningApi created by NetworkModule2.providePaymentDunningApi from a Retrofit
 * read through the injected provider.
 */
package app.di;

import my.setel.client.api.payments.PaymentDunningApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentDunningApiFactory implements Factory<PaymentDunningApi> {
  /**
   * Reused for every call; only the Retrofit is looked up per get().
   */
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public PaymentDunningApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentDunningApi get() {
    return providePaymentDunningApi(module, retrofitProvider.get());
  }

  public static PaymentDunningApi providePaymentDunningApi(NetworkModule2 module, Retrofit retrofit) {
    // A null api is rejected with NullPointerException, so injection sites never receive null from
    // this path.
    return Preconditions.checkNotNullFromProvides(module.providePaymentDunningApi(retrofit));
  }

}
