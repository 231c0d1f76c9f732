/*
 * Builds the SettingsApi from the app component and a Retrofit instance taken from the given
 * provider, rejecting a null result.
 */
package zendesk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import zendesk.android.settings.internal.SettingsApi;

public final class SettingsApiFactory implements Factory<SettingsApi>{
  private final AppComponentImpl appComponent;

  private final Provider<Retrofit> retrofitProvider;

  public SettingsApiFactory(AppComponentImpl appComponent, Provider<Retrofit> retrofitProvider) {
    this.appComponent = appComponent;
    this.retrofitProvider=retrofitProvider;
  }

  @Override
  public SettingsApi get() {
    // Retrofit is resolved on each call, so it is not built until the API is first requested.
    return provideSettingsApi(appComponent, retrofitProvider.get());
  }

  public static SettingsApiFactory create(AppComponentImpl appComponent, Provider<Retrofit> retrofitProvider) {
    return new SettingsApiFactory( appComponent, retrofitProvider);
  }

  public static SettingsApi provideSettingsApi(AppComponentImpl appComponent, Retrofit retrofit) {
    SettingsApi settingsApi = appComponent.settingsApi(retrofit);
    // The null check covers the component's result and throws NullPointerException if settingsApi
    // returns null.
    return Preconditions.checkNotNullFromProvides(settingsApi);
  }

}
