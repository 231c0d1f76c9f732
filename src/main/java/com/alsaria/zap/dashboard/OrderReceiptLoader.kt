/*
 * Refreshes an order through fuelPurchaseRepo and, on success, builds a fuel receipt from it plus
 * the transaction's wallet balance and descriptor, then emits it to historyEventFlow.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toReceiptPresentationModel
import com.alsaria.zap.payments.history.ReceiptDestination
import app.model.PaymentTransaction

/**
 * Refreshes a fuel order and emits its receipt to the history event flow.
 */
internal suspend fun DashboardViewModel.loadOrderReceipt(
    orderId: String,
    transaction: PaymentTransaction,
    showLoading: Boolean = true,
    showError: Boolean = false
) {
    if (showLoading) setLoading(true)

    val result = fuelPurchaseRepo.refreshOrder(orderId)

    when (result) {
        is Either.Value -> {
            val receipt = result.value.toReceiptPresentationModel(
                transaction.walletBalance,
                transaction.descriptor
            )
            historyEventFlow.emit(
                ReceiptDestination.Fuel(
                    receipt = receipt
                )
            )
        }
        is Either.Failure -> {
            // With the default showError of false, a failed refresh emits nothing and reports no
            // error.
            if (showError) handleError(result.error)
        }
    }

    // This runs after both branches, but only if nothing above throws, since there is no finally
    // block.
    if (showLoading) setLoading(false)
}
