/*
 * On click, reloads the pay-with-QR detail as a REFUND for the given transaction id.
 */
package com.alsaria.zap.ewallet

import android.view.View
import app.ui.DebouncedClickListener
import my.setel.client.model.payments.TransactionDto

class RefundActionClickListener(
    interval: Long,
    private val transactionId: String?,
    private val fragment: PayWithQRTransactionDetailFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // A null transaction id makes the click a no-op, so no load is requested.
        if (transactionId != null) {
            with(fragment.viewModel) {
                loadPayWithQrDetail(transactionId, TransactionDto.TypeEnum.REFUND)
            }
        }
    }
}
