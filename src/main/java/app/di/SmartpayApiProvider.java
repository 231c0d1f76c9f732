package app.di;

import my.setel.client.api.fleet.SmartpayApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * SmartpayApi is created on retrofitK1, the same instance the street parking service uses.
 */
public final class SmartpayApiProvider implements Factory<SmartpayApi> {
  public static SmartpayApi provideSmartpayApi(NetworkModule2 instance, Retrofit retrofitK1) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmartpayApi(retrofitK1));
  }
}
