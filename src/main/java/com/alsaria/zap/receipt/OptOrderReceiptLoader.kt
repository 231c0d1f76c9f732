/*
 * Reads one OPT order from the wallet repository and, when it converts to a receipt, passes it to
 * ReceiptViewModel, reporting failures as the other receipt loaders do.
 */
package com.alsaria.zap.receipt

import base.BaseViewModel
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.model.Either
import app.receipt.toOptOrderReceipt

class OptOrderReceiptLoader(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val viewModel: ReceiptViewModel,
    private val setelReceipt: SetelReceipt
) {

    suspend fun load() {
        if (showLoading) baseViewModel.setLoading(true)
        // The receipt must be both a PosCdsOrder, for the order id, and an OrderReceipt, for the
        // conversion in the success branch; otherwise a cast throws.
        when (
            val result =
                viewModel.walletRepo.readOPTOrder((setelReceipt as SetelReceipt.PosCdsOrder).orderId)
        ) {
            is Either.Value ->
                result.value
                    .toOptOrderReceipt(setelReceipt as SetelReceipt.OrderReceipt)
                    ?.let { viewModel.onReceiptLoaded(it) }

            is Either.Failure -> {
                result.error
                viewModel.onLoadingError()
                if (reportErrors) baseViewModel.handleError(result.error)
            }
        }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
