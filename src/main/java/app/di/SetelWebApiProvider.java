package app.di;

import my.setel.client.api.setel_web.SetelWebApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * SetelWebApi is created on the retrofitA2 instance, so it uses that instance's base address.
 */
public final class SetelWebApiProvider implements c_2<SetelWebApi> {
  public static SetelWebApi provideSetelWebApi(NetworkModule2 instance, Retrofit retrofitA2) {
    return f_2.e(instance.provideSetelWebApi(retrofitA2));
  }
}
