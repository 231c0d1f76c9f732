/*
 * Supplies a VirtualGiftCardApi created by NetworkModule2.provideVirtualGiftCardApi from a
 * Retrofit taken from the injected provider.
 */
package app.di;

import my.setel.client.api.payments.VirtualGiftCardApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VirtualGiftCardApiFactory implements Factory<VirtualGiftCardApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public VirtualGiftCardApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VirtualGiftCardApi get() {
    // Each get() reads the provider and calls the module again; nothing is cached in this class.
    return provideVirtualGiftCardApi(module, retrofitProvider.get());
  }

  public static VirtualGiftCardApi provideVirtualGiftCardApi(NetworkModule2 module, Retrofit retrofit) {
    // Checks the module's result: a null api raises NullPointerException before reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideVirtualGiftCardApi(retrofit));
  }

}
