/*
 * Shows a success snackbar on the fragment's activity when receipt email verification reports
 * success, using the receipt item's success message.
 */
package com.alsaria.zap.ewallet

import app.ui.showSnackbar
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.utils.ui.SnackbarType

class EmailVerifiedSnackbarListener internal constructor(
    private val fragment: PayWithQRTransactionDetailFragment,
) : EmailVerificationBottomSheetDialogFragment.VerificationListener {
    override fun onVerified() {
        // requireActivity throws if the fragment is no longer attached when verification
        // completes.
        fragment.requireActivity().showSnackbar(
            message = fragment.getString(EmailVerificationItem.Receipt.successMessageRes),
            type = SnackbarType.SUCCESS,
        )
    }
}
