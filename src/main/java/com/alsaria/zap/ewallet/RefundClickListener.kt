/*
 * Reloads the pay-with-QR transaction detail as type REFUND for the transaction id fixed at
 * construction.
 */
package com.alsaria.zap.ewallet

import android.view.View
import app.ui.DebouncedClickListener
import my.setel.client.model.payments.TransactionDto

class RefundClickListener(
    interval: Long,
    private val transactionId: String?,
    private val fragment: PayWithQRTransactionDetailFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // When the id is null the click is ignored and no detail load starts.
        if (transactionId != null) {
            with(fragment.viewModel) {
                loadPayWithQrDetail(transactionId, TransactionDto.TypeEnum.REFUND)
            }
        }
    }
}
