package app.di;

import my.setel.client.api.fleet.SmartpayApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * SmartpayApi is created on retrofitK1, the same instance the street parking service uses.
 */
public final class SmartpayApiProvider implements c_2<SmartpayApi> {
  public static SmartpayApi provideSmartpayApi(NetworkModule2 instance, Retrofit retrofitK1) {
    return f_2.e(instance.provideSmartpayApi(retrofitK1));
  }
}
