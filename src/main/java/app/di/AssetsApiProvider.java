/*
 * Dagger factory for AssetsApi that feeds a Retrofit from retrofitA2Provider into
 * NetworkModule2.provideAssetsApi on the module object given at construction.
 */
package app.di;

import my.setel.client.api.assets.AssetsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AssetsApiProvider implements Factory<AssetsApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitA2Provider;

  public AssetsApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitA2Provider) {
    this.instance = instance;
    this.retrofitA2Provider = retrofitA2Provider;
  }

  @Override
  public AssetsApi get() {
    // Each call resolves a Retrofit and builds again; this class holds no cached AssetsApi.
    return provideAssetsApi(instance, retrofitA2Provider.get());
  }

  public static AssetsApi provideAssetsApi(NetworkModule2 instance, Retrofit retrofitA2) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetsApi(retrofitA2));
  }
}
