package app.di;

import my.setel.client.api.experience.ExperienceApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class ExperienceApiFactory implements c_2<ExperienceApi> {
  /**
   * Builds the ExperienceApi from the given Retrofit, using the module passed in.
   */
  public static ExperienceApi provideExperienceApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideExperienceApi(retrofit));
  }

}
