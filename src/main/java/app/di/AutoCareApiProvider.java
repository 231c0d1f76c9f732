/*
 * Supplies the AutoCareApi binding by handing the Retrofit from retrofitProvider to
 * provideAutoCareApi on the NetworkModule2 stored at construction.
 */
package app.di;

import my.setel.client.api.autocare.AutoCareApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoCareApiProvider implements Factory<AutoCareApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public AutoCareApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AutoCareApi get() {
    return provideAutoCareApi(module, retrofitProvider.get());
  }

  public static AutoCareApi provideAutoCareApi(NetworkModule2 module, Retrofit retrofit) {
    // A null from the module throws a NullPointerException here instead of reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(module.provideAutoCareApi(retrofit));
  }
}
