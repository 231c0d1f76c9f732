/*
 * Sets the locationRequester and analyticManager fields of a BaseDialogFragment, reading each
 * provider on every injectMembers call; each static setter assigns one field.
 */
package com.alsaria.zap.ui.dialog;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.location.LocationRequester;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationDialogMembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<LocationRequester> locationRequesterProvider;

  private final Provider<AnalyticManager> analyticManagerProvider;

  public LocationDialogMembersInjector(Provider<LocationRequester> locationRequesterProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    this.locationRequesterProvider = locationRequesterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // The location requester is set before the analytics manager; if a provider throws, the fields
    // after it stay unset.
    injectLocationRequester(instance, locationRequesterProvider.get());
    injectAnalyticManager(instance, analyticManagerProvider.get());
  }

  public static void injectLocationRequester(BaseDialogFragment instance,
      LocationRequester locationRequester) {
    // Direct field write, so the field must be accessible from this package.
    instance.locationRequester = locationRequester;
  }

  public static void injectAnalyticManager(BaseDialogFragment instance,
      AnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }
}
