package app.network.providers;

import my.setel.client.api.onboarding.OnboardingApi;

import com.alsaria.zap.network.services.AlroVioService;

import dagger.internal.Factory;

/**
 * Builds a AlroVioService from the onboarding API.
 */
public final class OnboardingServiceFactory implements Factory<AlroVioService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static AlroVioService createService(OnboardingApi onboardingApi) {
    AlroVioService service = new AlroVioService(onboardingApi);
    return service;
  }
}
