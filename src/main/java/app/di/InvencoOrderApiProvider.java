package app.di;

import my.setel.client.api.payments.InvencoOrderApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * InvencoOrderApi is created on retrofitA1, even though it sits in the payments package next to
 * SchemeCardApi, which uses A4.
 */
public final class InvencoOrderApiProvider implements c_2<InvencoOrderApi> {
  public static InvencoOrderApi provideInvencoOrderApi(NetworkModule2 instance, Retrofit retrofitA1) {
    return f_2.e(instance.provideInvencoOrderApi(retrofitA1));
  }
}
