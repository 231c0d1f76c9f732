package app.di;

import my.setel.client.api.ipay88.IPay88Api;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * IPay88Api is created on retrofitA4, so it uses the same base address as the stations service.
 */
public final class IPay88ApiProvider implements Factory<IPay88Api> {
  public static IPay88Api provideIPay88Api(NetworkModule2 instance, Retrofit retrofitA4) {
    return Preconditions.checkNotNullFromProvides(instance.provideIPay88Api(retrofitA4));
  }
}
