/*
 * Supplies Dagger with an ExperienceRemoteRepository built from the experience API, its single
 * dependency.
 */
package app.network.providers;

import my.setel.client.api.experience.ExperienceApi;

import com.alsaria.zap.network.services.ExperienceRemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceServiceFactory implements Factory<ExperienceRemoteRepository> {
  private final Provider<ExperienceApi> experienceApiProvider;

  public ExperienceServiceFactory(Provider<ExperienceApi> experienceApiProvider) {
    this.experienceApiProvider = experienceApiProvider;
  }

  /**
   * Obtains the API from the provider at call time and passes it to createService, so there is one
   * construction path.
   */
  @Override
  public ExperienceRemoteRepository get() {
    return createService(experienceApiProvider.get());
  }

  /**
   * Static builder that returns a new repository on every invocation.
   */
  public static ExperienceRemoteRepository createService(ExperienceApi experienceApi) {
    ExperienceRemoteRepository service = new ExperienceRemoteRepository(experienceApi);
    return service;
  }
}
