package app.di;

import my.setel.client.api.attributes.AttributesApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * AttributesApi is created on retrofitA1; swapping in another Retrofit changes the host and
 * converter it uses.
 */
public final class AttributesApiProvider implements c_2<AttributesApi> {
  public static AttributesApi provideAttributesApi(NetworkModule2 instance, Retrofit retrofitA1) {
    return f_2.e(instance.provideAttributesApi(retrofitA1));
  }
}
