/*
 * Handles the verification-success callback for the receipt screen by showing a success snackbar
 * with the receipt message on the fragment's activity; requireActivity throws if the fragment is
 * no longer attached.
 */
package com.alsaria.zap.payments.ev

import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.utils.ui.SnackbarType
import app.ui.showSnackbar

internal class EmailVerificationCallback(private val fragment: EVReceiptFragment) :
    EmailVerificationBottomSheetDialogFragment.VerificationListener {

    override fun onVerified() {
        fragment.requireActivity()
            .showSnackbar(
                fragment.getString(EmailVerificationItem.Receipt.successMessageRes),
                type = SnackbarType.SUCCESS
            )
    }
}
