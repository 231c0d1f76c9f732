package com.alsaria.zap.circles.ui.removemembers;

/**
 * Injector for CirclesRemoveMembersFragment.
 */
public interface RemoveMembersFragmentComponent {
  /** Injects dependencies into the injected fragment. */
  void injectFragment(CirclesRemoveMembersFragment fragment);
}
