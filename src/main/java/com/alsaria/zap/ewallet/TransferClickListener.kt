/*
 * Reloads the pay-with-QR transaction detail as a TRANSFER for the id given at construction.
 */
package com.alsaria.zap.ewallet

import android.view.View
import app.ui.DebouncedClickListener
import my.setel.client.model.payments.TransactionDto

class TransferClickListener(
    interval: Long,
    private val transactionId: String?,
    private val fragment: PayWithQRTransactionDetailFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // With a null id the click does nothing and no load is requested.
        if (transactionId != null) {
            with(fragment.viewModel) {
                loadPayWithQrDetail(transactionId, TransactionDto.TypeEnum.TRANSFER)
            }
        }
    }
}
