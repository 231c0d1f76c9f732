/*
 * Lets a component inject a FullScreenVideoBottomSheetDialogFragment; HiltLocationDialogFragment
 * casts to it.
 */
package com.alsaria.zap.ui.dialog;

public interface FullScreenVideoInjector {
  void inject(FullScreenVideoBottomSheetDialogFragment fullScreenVideoBottomSheetDialogFragment);
}
