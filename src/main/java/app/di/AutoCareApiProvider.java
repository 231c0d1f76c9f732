package app.di;

import my.setel.client.api.autocare.AutoCareApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the AutoCareApi from whichever Retrofit is passed in; a null from the module throws here.
 */
public final class AutoCareApiProvider implements Factory<AutoCareApi> {
  public static AutoCareApi provideAutoCareApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideAutoCareApi(retrofit));
  }
}
