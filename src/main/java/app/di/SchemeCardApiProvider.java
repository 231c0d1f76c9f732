package app.di;

import my.setel.client.api.payments.SchemeCardApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * SchemeCardApi is created on retrofitA4, the same instance the stations and IPay88 services use.
 */
public final class SchemeCardApiProvider implements c_2<SchemeCardApi> {
  public static SchemeCardApi provideSchemeCardApi(NetworkModule2 instance, Retrofit retrofitA4) {
    return f_2.e(instance.provideSchemeCardApi(retrofitA4));
  }
}
