package app.di;

import my.setel.client.api.experience.ExperienceApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExperienceApiFactory implements Factory<ExperienceApi> {
  /**
   * Builds the ExperienceApi from the given Retrofit, using the module passed in.
   */
  public static ExperienceApi provideExperienceApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideExperienceApi(retrofit));
  }

}
