/*
 * Declares member injection for EmailVerificationBottomSheetDialogFragment;
 * EmailVerificationSheetBase casts its generated component to this.
 */
package com.alsaria.zap.settings.emailverification;

public interface EmailVerificationInjector {
    void inject(EmailVerificationBottomSheetDialogFragment fragment);
}
