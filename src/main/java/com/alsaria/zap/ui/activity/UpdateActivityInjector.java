package com.alsaria.zap.ui.activity;

/** Injects the members of an {@link UpdateAppActivity}. */
public interface UpdateActivityInjector {
  /**
   * Called once per activity instance from BaseHiltUpdateActivity.injectOnce.
   */
  void injectUpdateActivity(UpdateAppActivity baseActivity);
}
