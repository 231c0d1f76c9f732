/*
 * Supplies a VerificationApi by handing a Retrofit from the injected provider to
 * NetworkModule2.provideVerificationApi.
 */
package app.di;

import my.setel.client.api.verifications.VerificationApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VerificationApiFactory implements Factory<VerificationApi> {
  private final NetworkModule2 module;
  /**
   * Kept as a provider, so the Retrofit is obtained only when get() runs and again on each call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public VerificationApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VerificationApi get() {
    return provideVerificationApi(module, retrofitProvider.get());
  }

  public static VerificationApi provideVerificationApi(NetworkModule2 module, Retrofit retrofit) {
    // A null api from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideVerificationApi(retrofit));
  }

}
