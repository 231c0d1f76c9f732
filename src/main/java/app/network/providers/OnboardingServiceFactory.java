/*
 * Gives Dagger an AlroVioService whose single dependency is resolved from the onboarding API
 * provider.
 */
package app.network.providers;

import my.setel.client.api.onboarding.OnboardingApi;

import com.alsaria.zap.network.services.AlroVioService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a AlroVioService from the onboarding API.
 */
public final class OnboardingServiceFactory implements Factory<AlroVioService> {
  private final Provider<OnboardingApi> onboardingApiProvider;

  public OnboardingServiceFactory(Provider<OnboardingApi> onboardingApiProvider) {
    this.onboardingApiProvider = onboardingApiProvider;
  }

  /**
   * Fetches the API from the provider at call time and delegates, so nothing is cached here.
   */
  @Override
  public AlroVioService get() {
    return createService(onboardingApiProvider.get());
  }

  /**
   * Each call returns a separate AlroVioService instance.
   */
  public static AlroVioService createService(OnboardingApi onboardingApi) {
    AlroVioService service = new AlroVioService(onboardingApi);
    return service;
  }
}
