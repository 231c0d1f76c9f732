package app.di;

import my.setel.client.api.payments.CheckoutApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the CheckoutApi from the passed Retrofit and throws on null.
 */
public final class CheckoutApiProvider implements Factory<CheckoutApi> {
  public static CheckoutApi provideCheckoutApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideCheckoutApi(retrofit));
  }
}
