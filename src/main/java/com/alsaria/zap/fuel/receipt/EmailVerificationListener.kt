/*
 * Reacts to a finished email verification from the bottom sheet by showing a success snackbar on
 * the receipt fragment's activity.
 */
package com.alsaria.zap.fuel.receipt

import app.ui.showSnackbar
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.utils.ui.SnackbarType

class EmailVerificationListener(private val fragment: FuelReceiptDetailsFragment) : EmailVerificationBottomSheetDialogFragment.VerificationListener {

    override fun onVerified() {
        // The message text comes from the Receipt entry of EmailVerificationItem.
        fragment.requireActivity().showSnackbar(
            fragment.getString(EmailVerificationItem.Receipt.successMessageRes),
            SnackbarType.SUCCESS
        )
    }
}
