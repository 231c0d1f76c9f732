package app.di;

import my.setel.client.api.payments.SchemeCardApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * SchemeCardApi is created on retrofitA4, the same instance the stations and IPay88 services use.
 */
public final class SchemeCardApiProvider implements Factory<SchemeCardApi> {
  public static SchemeCardApi provideSchemeCardApi(NetworkModule2 instance, Retrofit retrofitA4) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchemeCardApi(retrofitA4));
  }
}
