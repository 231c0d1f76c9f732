/*
 * Fetches a POS order by the order id held in the local receipt and shows it through
 * ReceiptViewModel, toggling the loading flag around the call and reporting failures like the
 * other loaders.
 */
package com.alsaria.zap.receipt

import base.BaseViewModel
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.model.Either
import app.receipt.toPosOrderReceipt

class PosOrderReceiptLoader(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val viewModel: ReceiptViewModel,
    private val setelReceipt: SetelReceipt
) {

    suspend fun load() {
        if (showLoading) baseViewModel.setLoading(true)
        // The receipt must be a PosOrder; any other subtype makes this cast throw.
        val posOrder = setelReceipt as SetelReceipt.PosOrder
        when (val result = viewModel.walletRepo.readPOSOrder(posOrder.orderId)) {
            is Either.Value -> {
                // Reference id and order id come from the local receipt, not from the fetched order.
                viewModel.onReceiptLoaded(result.value.toPosOrderReceipt(posOrder.referenceId, posOrder.orderId))
            }

            is Either.Failure -> {
                result.error
                viewModel.onLoadingError()
                if (reportErrors) baseViewModel.handleError(result.error)
            }
        }
        // Runs after both branches, so the loading flag is cleared on success and on failure
        // alike.
        if (showLoading) baseViewModel.setLoading(false)
    }
}
