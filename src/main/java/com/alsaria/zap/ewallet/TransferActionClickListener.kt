/*
 * On click, reloads the pay-with-QR detail for the given transaction id as a TRANSFER, naming both
 * arguments.
 */
package com.alsaria.zap.ewallet

import android.view.View
import app.ui.DebouncedClickListener
import my.setel.client.model.payments.TransactionDto

class TransferActionClickListener(
    interval: Long,
    private val transactionId: String?,
    private val fragment: PayWithQRTransactionDetailFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // A null transaction id skips the load, because the constructor accepts null.
        if (transactionId != null) {
            with(fragment.viewModel) {
                loadPayWithQrDetail(
                    referenceId = transactionId,
                    type = TransactionDto.TypeEnum.TRANSFER,
                )
            }
        }
    }
}
