/*
 * Builds a store receipt from the order response, the current wallet balance and the order's
 * station, and emits it on the view model's receipt flow.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.utils.formatCurrencyDecimal
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class ReceiptBuilder(
    private val model: PayTabViewModel,
    private val response: ReadStoreOrderResponse
) {
    suspend fun build() {
        // Only the first wallet value is read; a null wallet or balance gives zero.
        val balance = model.walletRepo.observeWallet().first()?.balance ?: BigDecimal.ZERO
        val station = withContext(Dispatchers.IO) {
            // Without a retailer id no lookup runs and the station is null.
            response.retailerId?.let { id -> model.stationRepo.getStation(id) }
        }

        val balanceStr = balance.formatCurrencyDecimal()
        model._receipt.emit(
            StoreReceiptDto(
                walletBalance = balanceStr,
                receipt = response,
                station = station
            )
        )
    }
}
