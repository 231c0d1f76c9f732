package app.di;

import my.setel.client.api.assets.AssetsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * AssetsApi is created on retrofitA2, the same instance as FuelPricingApi and SetelWebApi.
 */
public final class AssetsApiProvider implements Factory<AssetsApi> {
  public static AssetsApi provideAssetsApi(NetworkModule2 instance, Retrofit retrofitA2) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetsApi(retrofitA2));
  }
}
