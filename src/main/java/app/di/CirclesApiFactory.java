package app.di;

import my.setel.client.api.circles.CirclesApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class CirclesApiFactory implements c_2<CirclesApi> {
  /**
   * Builds the CirclesApi from the given Retrofit; the module is passed in rather than held by
   * this class.
   */
  public static CirclesApi provideCirclesApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideCirclesApi(retrofit));
  }

}
