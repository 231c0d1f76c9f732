package app.di;

import my.setel.client.api.ipay88.IPay88Api;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * IPay88Api is created on retrofitA4, so it uses the same base address as the stations service.
 */
public final class IPay88ApiProvider implements c_2<IPay88Api> {
  public static IPay88Api provideIPay88Api(NetworkModule2 instance, Retrofit retrofitA4) {
    return f_2.e(instance.provideIPay88Api(retrofitA4));
  }
}
