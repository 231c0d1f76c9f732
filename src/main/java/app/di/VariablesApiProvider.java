package app.di;

import my.setel.client.api.variables.VariablesApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the VariablesApi from the given Retrofit and fails fast if null.
 */
public final class VariablesApiProvider implements Factory<VariablesApi> {
  public static VariablesApi provideVariablesApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideVariablesApi(retrofit));
  }
}
