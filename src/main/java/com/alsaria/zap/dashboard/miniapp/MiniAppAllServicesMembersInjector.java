/*
 * Sets the bottom sheet fragment's guestModeManager field through the static injectManager. The
 * instance method injectMembers always throws UnsupportedOperationException.
 */
package com.alsaria.zap.dashboard.miniapp;

import com.alsaria.zap.manager.GuestModeManager;

import dagger.MembersInjector;

public final class MiniAppAllServicesMembersInjector implements MembersInjector<MiniAppAllServicesBottomSheetFragment> {
  @Override
  public void injectMembers(MiniAppAllServicesBottomSheetFragment instance) {
    throw new UnsupportedOperationException();
  }

  /**
   * Assigns the manager directly, so guestModeManager must be visible from this package.
   */
  public static void injectManager(MiniAppAllServicesBottomSheetFragment instance,
      GuestModeManager manager) {
    instance.guestModeManager = manager;
  }
}
