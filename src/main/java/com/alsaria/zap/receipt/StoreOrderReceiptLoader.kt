/*
 * Reads a store order by id, adds its retailer's station and the descriptor held in the local
 * receipt, and passes the resulting receipt to ReceiptViewModel. Failures call onLoadingError and,
 * when reportErrors is set, handleError; the loading flag is set before the read and cleared after
 * either branch.
 */
package com.alsaria.zap.receipt

import base.BaseViewModel
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.model.Either
import app.receipt.toStoreReceipt

class StoreOrderReceiptLoader(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val viewModel: ReceiptViewModel,
    private val orderId: String,
    private val setelReceipt: SetelReceipt
) {

    suspend fun load() {
        if (showLoading) baseViewModel.setLoading(true)
        when (val result = viewModel.storeOrderRepo.readStoreOrder(orderId)) {
            is Either.Value -> {
                // The receipt must be a SetelReceipt.Store for the descriptor cast, and a null
                // retailerId is still looked up, as an empty station id.
                val storeReceiptDto = StoreReceiptDto(
                    receipt = result.value,
                    station = viewModel.stationRepo.getStation(stationId = result.value.retailerId ?: ""),
                    descriptor = (setelReceipt as SetelReceipt.Store).descriptor
                )
                viewModel.onReceiptLoaded(storeReceiptDto.toStoreReceipt())
            }

            is Either.Failure -> {
                result.error
                viewModel.onLoadingError()
                if (reportErrors) baseViewModel.handleError(result.error)
            }
        }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
