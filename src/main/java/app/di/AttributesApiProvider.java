package app.di;

import my.setel.client.api.attributes.AttributesApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * AttributesApi is created on retrofitA1; swapping in another Retrofit changes the host and
 * converter it uses.
 */
public final class AttributesApiProvider implements Factory<AttributesApi> {
  public static AttributesApi provideAttributesApi(NetworkModule2 instance, Retrofit retrofitA1) {
    return Preconditions.checkNotNullFromProvides(instance.provideAttributesApi(retrofitA1));
  }
}
