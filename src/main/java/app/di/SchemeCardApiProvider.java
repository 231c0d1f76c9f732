/*
 * Dagger factory for SchemeCardApi that takes a Retrofit from retrofitA4Provider and passes it to
 * NetworkModule2.provideSchemeCardApi.
 */
package app.di;

import my.setel.client.api.payments.SchemeCardApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SchemeCardApiProvider implements Factory<SchemeCardApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitA4Provider;

  public SchemeCardApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitA4Provider) {
    this.instance = instance;
    this.retrofitA4Provider = retrofitA4Provider;
  }

  @Override
  public SchemeCardApi get() {
    // Each call resolves the Retrofit again; no SchemeCardApi is held here.
    return provideSchemeCardApi(instance, retrofitA4Provider.get());
  }

  public static SchemeCardApi provideSchemeCardApi(NetworkModule2 instance, Retrofit retrofitA4) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSchemeCardApi(retrofitA4));
  }
}
