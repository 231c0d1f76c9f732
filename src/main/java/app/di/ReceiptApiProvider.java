package app.di;

import my.setel.client.api.payments.ReceiptApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * ReceiptApi is created on the retrofitA1 instance, which it shares with the other A1 services.
 */
public final class ReceiptApiProvider implements c_2<ReceiptApi> {
  public static ReceiptApi provideReceiptApi(NetworkModule2 instance, Retrofit retrofitA1) {
    return f_2.e(instance.provideReceiptApi(retrofitA1));
  }
}
