/*
 * Supplies an OtacApi by handing the provider's Retrofit to NetworkModule2.provideOtacApi.
 */
package app.di;

import my.setel.client.api.otac.OtacApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OtacApiFactory implements Factory<OtacApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public OtacApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OtacApi get() {
    // The Retrofit is read on every call and no api is cached here.
    return provideOtacApi(module, retrofitProvider.get());
  }

  public static OtacApi provideOtacApi(NetworkModule2 module, Retrofit retrofit) {
    // A null from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideOtacApi(retrofit));
  }

}
