/*
 * Lets a component inject a BaseBottomSheetFragment; HiltBottomSheet casts its component to this.
 */
package com.alsaria.zap.ui.fragment;

public interface BottomSheetInjector {
  void inject(BaseBottomSheetFragment baseBottomSheetFragment);
}
