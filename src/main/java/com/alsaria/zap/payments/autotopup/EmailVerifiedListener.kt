/*
 * Shows a success snackbar with the receipt verification message when the email verification
 * bottom sheet reports that verification succeeded.
 */
package com.alsaria.zap.payments.autotopup

import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.utils.ui.SnackbarType
import app.ui.showSnackbar

/** Callback for email verification. */
class EmailVerifiedListener internal constructor(private val fragment: AutoTopupFragment) :
    EmailVerificationBottomSheetDialogFragment.VerificationListener {
    override fun onVerified() {
        // Both requireActivity and getString throw if the fragment is not attached when this
        // callback arrives.
        fragment.requireActivity().showSnackbar(
            fragment.getString(EmailVerificationItem.Receipt.successMessageRes),
            SnackbarType.SUCCESS
        )
    }
}
