package app.di;

import my.setel.client.api.circles.CirclesApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirclesApiFactory implements Factory<CirclesApi> {
  /**
   * Builds the CirclesApi from the given Retrofit; the module is passed in rather than held by
   * this class.
   */
  public static CirclesApi provideCirclesApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideCirclesApi(retrofit));
  }

}
