package app.network.providers;

import my.setel.client.api.experience.ExperienceApi;

import com.alsaria.zap.network.services.ExperienceRemoteRepository;

import dagger.internal.Factory;

/**
 * Builds an ExperienceRemoteRepository from the experience API.
 */
public final class ExperienceServiceFactory implements Factory<ExperienceRemoteRepository> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static ExperienceRemoteRepository createService(ExperienceApi experienceApi) {
    ExperienceRemoteRepository service = new ExperienceRemoteRepository(experienceApi);
    return service;
  }
}
