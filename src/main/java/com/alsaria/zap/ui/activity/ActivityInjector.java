package com.alsaria.zap.ui.activity;

/** Injects the members of a {@link BaseActivity}. */
public interface ActivityInjector {
  /**
   * Called once per activity instance from BaseHiltActivity.injectOnce.
   */
  void injectActivity(BaseActivity baseActivity);
}
