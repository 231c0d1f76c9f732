package app.di;

import app.remote.api.ZendeskApi2;

import com.alsaria.zap.manager.FeatureManager;

import app.support.chat.ZendeskChatManager;

import prefs.AppSharedPreference;

import zc.c_2;
import zc.f_2;

public final class FeatureServiceFactory implements c_2<ZendeskChatManager> {
  /**
   * Uses the shared AppModule.instance; the preferences, Zendesk API and feature manager go to
   * provideZendeskHelper in that order.
   */
  public static ZendeskChatManager provideFeatureService(AppSharedPreference appSharedPreference,
      ZendeskApi2 zendeskApi, FeatureManager featureManager) {
    return f_2.e(
        AppModule.instance.provideZendeskHelper(appSharedPreference, zendeskApi, featureManager));
  }

}
