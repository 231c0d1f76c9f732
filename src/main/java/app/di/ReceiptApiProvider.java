package app.di;

import my.setel.client.api.payments.ReceiptApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * ReceiptApi is created on the retrofitA1 instance, which it shares with the other A1 services.
 */
public final class ReceiptApiProvider implements Factory<ReceiptApi> {
  public static ReceiptApi provideReceiptApi(NetworkModule2 instance, Retrofit retrofitA1) {
    return Preconditions.checkNotNullFromProvides(instance.provideReceiptApi(retrofitA1));
  }
}
