/*
 * Supplies the OnboardingApi binding by passing the Retrofit from retrofitProvider to
 * provideOnboardingApi on the stored NetworkModule2.
 */
package app.di;

import my.setel.client.api.onboarding.OnboardingApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OnboardingApiProvider implements Factory<OnboardingApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public OnboardingApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnboardingApi get() {
    return provideOnboardingApi(module, retrofitProvider.get());
  }

  public static OnboardingApi provideOnboardingApi(NetworkModule2 module, Retrofit retrofit) {
    // A null from the module throws a NullPointerException here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(module.provideOnboardingApi(retrofit));
  }
}
