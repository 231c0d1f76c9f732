package app.di;

import my.setel.client.api.payments.InvencoOrderApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * InvencoOrderApi is created on retrofitA1, even though it sits in the payments package next to
 * SchemeCardApi, which uses A4.
 */
public final class InvencoOrderApiProvider implements Factory<InvencoOrderApi> {
  public static InvencoOrderApi provideInvencoOrderApi(NetworkModule2 instance, Retrofit retrofitA1) {
    return Preconditions.checkNotNullFromProvides(instance.provideInvencoOrderApi(retrofitA1));
  }
}
