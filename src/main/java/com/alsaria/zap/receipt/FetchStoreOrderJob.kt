/*
 * Reads one store order by id, hands its optional loyalty record to the receipt view model, and
 * clears the refreshing flag on success and on failure alike. The loading indicator and error
 * reporting each depend on a constructor flag.
 */
package com.alsaria.zap.receipt

import base.BaseViewModel
import app.receipt.toPetronasLoyaltyRecord

class FetchStoreOrderJob(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val viewModel: ReceiptViewModel,
    private val orderId: String
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        viewModel.storeOrderRepo
            .readStoreOrder(orderId)
            .onValue {
                // Stays null when loyalty or petronas is missing, and is still passed on.
                val mesraDetails = it.loyalty?.petronas?.toPetronasLoyaltyRecord()
                viewModel.onMesraDetailsLoaded(mesraDetails)
                viewModel.mutableRefreshing.value = false
            }
            .onFailure {
                viewModel.mutableRefreshing.value = false
                if (showError) baseViewModel.handleError(it)
            }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
