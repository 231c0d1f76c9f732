/*
 * Turns a store order response and the current wallet into a fuel subsidy breakdown dialog state,
 * then emits it with the order's consent id as a user-consent purchase outcome.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.model.toFuelSubsidyPaymentBreakdownDialogState
import my.setel.client.model.store_orders.ReadStoreOrderResponse

class BreakdownEmitter(
    private val model: PayTabViewModel,
    private val response: ReadStoreOrderResponse
) {
    suspend fun emit() {
        val wallet = model.getCurrentWallet()
        val dto = response.toFuelSubsidyPaymentBreakdownDialogState(wallet)
        model.breakdownFlow.emit(
            PurchaseOutcome.FuelSubsidyRequireUserConsent(
                consentId = response.consentId,
                fuelSubsidyPaymentBreakdownDialogState = dto
            )
        )
    }
}
