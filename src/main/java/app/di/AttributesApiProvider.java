/*
 * Dagger factory for AttributesApi: a Retrofit from retrofitA1Provider goes to
 * NetworkModule2.provideAttributesApi, and that result is what get() returns.
 */
package app.di;

import my.setel.client.api.attributes.AttributesApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AttributesApiProvider implements Factory<AttributesApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitA1Provider;

  public AttributesApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitA1Provider) {
    this.instance = instance;
    this.retrofitA1Provider = retrofitA1Provider;
  }

  @Override
  public AttributesApi get() {
    // Resolved per call; repeated get() calls ask both the Retrofit provider and the module again.
    return provideAttributesApi(instance, retrofitA1Provider.get());
  }

  public static AttributesApi provideAttributesApi(NetworkModule2 instance, Retrofit retrofitA1) {
    // Static, so it can be called without a factory instance; throws NullPointerException on a
    // null result.
    return Preconditions.checkNotNullFromProvides(instance.provideAttributesApi(retrofitA1));
  }
}
