/*
 * Fetches the current receipt's order and updates the fuel purchase view model's receipt and Mesra
 * points state from it. A collect call optionally shows loading around the fetch. On success it
 * either stores the new receipt and derives SUCCESS, NO_MESRA_CARD or FAIL, or marks Mesra points
 * as failed. It then reports a failed fetch through the base view model when reportError is set.
 */
package com.alsaria.zap.fuel.purchase.complete

import base.BaseViewModel
import logging.Logger
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toReceiptPresentationModel
import com.alsaria.zap.ui.view.MesraPointsState

class ReadOrderCollector(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportError: Boolean,
    private val viewModel: FuelPurchaseCompleteViewModel
) {
    suspend fun collect() {
        if (showLoading) baseViewModel.setLoading(true)
        when (val response = viewModel.fuelRepo.getOrder(viewModel.receipt.orderId)) {
            is Either.Value -> {
                val readOrderSuccess = response.value

                when {
                    // An order without a loyalty transaction is treated as a Mesra points failure,
                    // and the stored receipt is left unchanged.
                    readOrderSuccess.loyaltyTransaction == null -> viewModel.setMesraPointsFailed()
                    else -> {
                        Logger.i("Get loyalty transaction DONE")
                        viewModel.setReceipt(readOrderSuccess.toReceiptPresentationModel())
                        // The state is read from the receipt that was just set
                        viewModel.mesraPointsFlow.value = if (viewModel.receipt.loyaltyTransaction != null) {
                            // Tiers are published only on success, so they keep their previous
                            // value in every other branch.
                            viewModel.mesraTiersFlow.value = viewModel.receipt.tiers
                            MesraPointsState.SUCCESS
                        } else {
                            // FAIL is chosen only when the receipt has a Mesra card but no loyalty
                            // transaction.
                            if (!viewModel.receipt.hasMesraCard) MesraPointsState.NO_MESRA_CARD else MesraPointsState.FAIL
                        }
                    }
                }
            }

            is Either.Failure -> viewModel.setMesraPointsFailed()
        }
        if (reportError && response is Either.Failure) {
            baseViewModel.handleError(response.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
