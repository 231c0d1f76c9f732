/*
 * Reloads the pay-with-QR detail for the stored transaction id, using whichever transaction type
 * the caller supplied at construction.
 */
package com.alsaria.zap.ewallet

import android.view.View
import app.ui.DebouncedClickListener
import my.setel.client.model.payments.TransactionDto

class TypedTransactionClickListener(
    interval: Long,
    private val transactionId: String?,
    private val fragment: PayWithQRTransactionDetailFragment,
    private val transactionType: TransactionDto.TypeEnum,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // A null id turns the click into a no-op.
        if (transactionId != null) {
            with(fragment.viewModel) {
                loadPayWithQrDetail(transactionId, transactionType)
            }
        }
    }
}
