/*
 * Entry point that the component implements to field-inject a RewardsTabFragment.
 */
package com.alsaria.zap.home.tabselectors;

public interface RewardsTabInjector {
  void inject(RewardsTabFragment rewardsTabFragment);
}
