/*
 * Downloads the receipt of the shown transaction into the app's cache directory through the view
 * model, passing the model's reference id, DuitNow-transfer flag, type and subtype.
 */
package com.alsaria.zap.ewallet

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.ewallet.model.PayWithQRTransactionDetailPresentationModel

class SaveReceiptClickListener(
    interval: Long,
    private val fragment: PayWithQRTransactionDetailFragment,
    private val model: PayWithQRTransactionDetailPresentationModel,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        with(fragment) {
            // Both the context and the reference id must be present; a detached fragment (null
            // context) or a missing reference id silently skips the download.
            context?.cacheDir?.let { cacheDir ->
                model.referenceId?.let { referenceId ->
                    with(model) {
                        viewModel.downloadReceipt(
                            cacheDirectory = cacheDir,
                            referenceId = referenceId,
                            isDuitNowTransferQrTransaction = isDuitNowTransfer,
                            transactionType = type,
                            transactionSubType = subtype,
                        )
                    }
                }
            }
        }
    }
}
