package app.di;

import app.remote.api.ZendeskApi2;

import com.alsaria.zap.manager.FeatureManager;

import app.support.chat.ZendeskChatManager;

import prefs.AppSharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureServiceFactory implements Factory<ZendeskChatManager> {
  /**
   * Uses the shared AppModule.INSTANCE; the preferences, Zendesk API and feature manager go to
   * provideZendeskHelper in that order.
   */
  public static ZendeskChatManager provideFeatureService(AppSharedPreference appSharedPreference,
      ZendeskApi2 zendeskApi, FeatureManager featureManager) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideZendeskHelper(appSharedPreference, zendeskApi, featureManager));
  }

}
