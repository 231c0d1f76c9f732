/*
 * Lets a component inject a BaseFragment; HiltFragment casts its generated component to this.
 */
package com.alsaria.zap.ui.fragment;

public interface MainSettingsInjector {
  void inject(BaseFragment baseFragment);
}
