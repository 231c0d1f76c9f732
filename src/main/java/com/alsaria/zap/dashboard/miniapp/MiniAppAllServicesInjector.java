/*
 * Lets the generated component inject a MiniAppAllServicesBottomSheetFragment.
 * MiniAppFragmentBase.injectIfNeeded calls it.
 */
package com.alsaria.zap.dashboard.miniapp;

public interface MiniAppAllServicesInjector {
  void inject(MiniAppAllServicesBottomSheetFragment fragment);
}
