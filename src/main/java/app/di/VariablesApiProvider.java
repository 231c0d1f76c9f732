/*
 * Supplies the VariablesApi binding by passing the Retrofit from retrofitProvider to
 * provideVariablesApi on the stored NetworkModule2.
 */
package app.di;

import my.setel.client.api.variables.VariablesApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VariablesApiProvider implements Factory<VariablesApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public VariablesApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VariablesApi get() {
    return provideVariablesApi(module, retrofitProvider.get());
  }

  public static VariablesApi provideVariablesApi(NetworkModule2 module, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException rather than
    // injecting it.
    return Preconditions.checkNotNullFromProvides(module.provideVariablesApi(retrofit));
  }
}
