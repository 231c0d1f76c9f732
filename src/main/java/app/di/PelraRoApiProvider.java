/*
 * Supplies the PelraRoApi binding from the stored NetworkModule2 and the Retrofit that
 * retrofitProvider returns. The Retrofit factories in this package all produce the same Retrofit
 * type, so which one arrives here depends on how this provider is wired.
 */
package app.di;

import my.setel.client.api.pelraro.PelraRoApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the PelraRoApi from the passed Retrofit; a null result throws here.
 */
public final class PelraRoApiProvider implements Factory<PelraRoApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public PelraRoApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PelraRoApi get() {
    return providePelraRoApi(module, retrofitProvider.get());
  }

  public static PelraRoApi providePelraRoApi(NetworkModule2 module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePelraRoApi(retrofit));
  }
}
