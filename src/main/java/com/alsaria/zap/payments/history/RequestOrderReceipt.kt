/*
 * Fetches an order, loads its station on the IO dispatcher and emits a receipt event. The receipt
 * joins the transaction's order info and receipt metadata with the order and the station. A failed
 * order fetch emits nothing and reports its error only when asked.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.cstore.receipt.PaymentReceiptItem
import com.alsaria.zap.model.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qh.PaymentTransaction
import base.BaseViewModel

suspend fun PaymentHistoryViewModel.requestOrderReceipt(
    loading: Boolean,
    viewModel: BaseViewModel,
    reportError: Boolean,
    orderId: String?,
    transaction: PaymentTransaction
) {
    if (loading) {
        viewModel.setLoading(true)
    }

    val orderResponse = accountRepository.getOrder(orderId)

    when (orderResponse) {
        is Either.Value -> {
            // The station lookup runs on Dispatchers.IO, and its result goes into the receipt as
            // returned.
            val station = withContext(Dispatchers.IO) { fetchStation(orderResponse.value) }
            val receipt = PaymentReceiptItem(transaction.orderInfo,
                orderResponse.value,
                station,
                transaction.receiptMeta
            )

            events.emit(PaymentHistoryEvent.ReceiptRequested(receipt))
        }
        else -> { /* do nothing */
        }
    }

    if (reportError && orderResponse is Either.Failure) {
        viewModel.handleError(orderResponse.error)
    }

    // This uses the same flag as the start, so the indicator is turned off only if this call
    // turned it on.
    if (loading) {
        viewModel.setLoading(false)
    }
}
