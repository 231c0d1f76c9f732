package app.di;

import my.setel.client.api.assets.AssetsApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * AssetsApi is created on retrofitA2, the same instance as FuelPricingApi and SetelWebApi.
 */
public final class AssetsApiProvider implements c_2<AssetsApi> {
  public static AssetsApi provideAssetsApi(NetworkModule2 instance, Retrofit retrofitA2) {
    return f_2.e(instance.provideAssetsApi(retrofitA2));
  }
}
