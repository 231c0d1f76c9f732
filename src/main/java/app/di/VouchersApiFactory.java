/*
 * Supplies a VouchersApi through NetworkModule2.provideVouchersApi, using a Retrofit read from the
 * injected provider.
 */
package app.di;

import my.setel.client.api.payments.VouchersApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VouchersApiFactory implements Factory<VouchersApi> {
  private final NetworkModule2 module;
  /**
   * Looked up once per get(); this factory holds no Retrofit itself.
   */
  private final Provider<Retrofit> retrofitProvider;

  public VouchersApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VouchersApi get() {
    return provideVouchersApi(module, retrofitProvider.get());
  }

  public static VouchersApi provideVouchersApi(NetworkModule2 module, Retrofit retrofit) {
    // A null from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideVouchersApi(retrofit));
  }

}
