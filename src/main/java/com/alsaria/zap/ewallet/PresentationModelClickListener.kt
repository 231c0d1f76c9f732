/*
 * Asks the view model to resend the receipt for the shown transaction, passing the model's
 * reference id, DuitNow-transfer flag, type and subtype.
 */
package com.alsaria.zap.ewallet

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.ewallet.model.PayWithQRTransactionDetailPresentationModel

class PresentationModelClickListener(
    interval: Long,
    private val model: PayWithQRTransactionDetailPresentationModel,
    private val fragment: PayWithQRTransactionDetailFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // Without a reference id the click does nothing, and no resend request is made.
        model.referenceId?.let { referenceId ->
            with(model) {
                fragment.viewModel.resendReceipt(
                    referenceId = referenceId,
                    isDuitNowTransferQrTransaction = isDuitNowTransfer,
                    transactionType = type,
                    transactionSubType = subtype,
                )
            }
        }
    }
}
