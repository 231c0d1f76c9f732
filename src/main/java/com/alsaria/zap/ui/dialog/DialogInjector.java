package com.alsaria.zap.ui.dialog;

/**
 * Implemented by the component returned from generatedComponent(); BaseHiltDialogFragment casts to this type to
 * inject itself.
 */
public interface DialogInjector {
  /**
   * Fills the fields of the given fragment once, from onAttach.
   */
  void inject(BaseDialogFragment baseDialogFragment);
}
