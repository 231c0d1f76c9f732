/*
 * Contract the generated component implements to inject CirclesAddMembersFragment.
 */
package com.alsaria.zap.circles.ui.addmembers;

public interface AddMembersInjector {
  void injectFragment(CirclesAddMembersFragment fragment);
}
