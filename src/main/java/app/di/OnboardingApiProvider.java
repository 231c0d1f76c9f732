package app.di;

import my.setel.client.api.onboarding.OnboardingApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the OnboardingApi from the given Retrofit and rejects null.
 */
public final class OnboardingApiProvider implements Factory<OnboardingApi> {
  public static OnboardingApi provideOnboardingApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideOnboardingApi(retrofit));
  }
}
