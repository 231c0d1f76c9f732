package app.di;

import my.setel.client.api.setel_web.SetelWebApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * SetelWebApi is created on the retrofitA2 instance, so it uses that instance's base address.
 */
public final class SetelWebApiProvider implements Factory<SetelWebApi> {
  public static SetelWebApi provideSetelWebApi(NetworkModule2 instance, Retrofit retrofitA2) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetelWebApi(retrofitA2));
  }
}
