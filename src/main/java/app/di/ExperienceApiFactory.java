/*
 * Supplies an ExperienceApi created by NetworkModule2.provideExperienceApi from a Retrofit taken
 * from the injected provider.
 */
package app.di;

import my.setel.client.api.experience.ExperienceApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExperienceApiFactory implements Factory<ExperienceApi> {
  /**
   * One module instance is reused for every get(); the Retrofit is the only input read per call.
   */
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public ExperienceApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExperienceApi get() {
    return provideExperienceApi(module, retrofitProvider.get());
  }

  public static ExperienceApi provideExperienceApi(NetworkModule2 module, Retrofit retrofit) {
    // A null result from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideExperienceApi(retrofit));
  }

}
