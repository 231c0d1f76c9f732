/*
 * Declares the inject method that SelectShareMethodBottomSheetFragmentBase calls after casting its
 * component to this type.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers.v1;

public interface SelectShareMethodInjector {
  void inject(CirclesSelectShareMethodBottomSheetFragment fragment);
}
