/*
 * Supplies a ZendeskChatManager built by the shared AppModule.INSTANCE from three injected inputs:
 * app preferences, a ZendeskSupportApi and a FeatureManager. Callers receive a ZendeskChatManager,
 * the type this factory is declared for, whatever the class and method names suggest.
 */
package app.di;

import app.remote.api.ZendeskSupportApi;

import com.alsaria.zap.manager.FeatureManager;

import app.support.chat.ZendeskChatManager;

import prefs.AppSharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureServiceFactory implements Factory<ZendeskChatManager> {
  /**
   * The three providers are stored rather than their values, so nothing is obtained from them
   * until get() runs.
   */
  private final Provider<AppSharedPreference> appSharedPreferenceProvider;
  private final Provider<ZendeskSupportApi> zendeskApiProvider;
  private final Provider<FeatureManager> featureManagerProvider;

  public FeatureServiceFactory(Provider<AppSharedPreference> appSharedPreferenceProvider, Provider<ZendeskSupportApi> zendeskApiProvider, Provider<FeatureManager> featureManagerProvider) {
    this.appSharedPreferenceProvider = appSharedPreferenceProvider;
    this.zendeskApiProvider = zendeskApiProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public ZendeskChatManager get() {
    // The providers are read left to right each time get() runs, preferences first and feature
    // manager last; no manager is cached here.
    return provideFeatureService(appSharedPreferenceProvider.get(), zendeskApiProvider.get(), featureManagerProvider.get());
  }

  /**
   * Uses the shared AppModule.INSTANCE; the preferences, Zendesk API and feature manager go to
   * provideZendeskHelper in that order.
   */
  public static ZendeskChatManager provideFeatureService(AppSharedPreference appSharedPreference,
      ZendeskSupportApi zendeskApi, FeatureManager featureManager) {
    // A null manager from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideZendeskHelper(appSharedPreference, zendeskApi, featureManager));
  }

}
