/*
 * Reads an order by id from the order repository. On success it emits a receipt-shown event on the
 * view model's payment event stream. The event is built from the order plus the receipt type and
 * source of the given transaction. A failed read emits nothing, and its error reaches the base
 * view model only when handleErrors is set.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toReceiptPresentationModel
import com.alsaria.zap.payments.history.PaymentHistoryEvent
import transaction.PaymentTransaction
import base.BaseViewModel

class ReceiptLoader(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: DashboardViewModel,
    private val orderId: String,
    private val transaction: PaymentTransaction
) {
    suspend fun load() {

        if (showLoading) baseViewModel.setLoading(true)
        val response = viewModel.getOrderRepository().readOrder(orderId)
        when (response) {
            is Either.Value -> {
                viewModel.getPaymentEvents().emit(
                    PaymentHistoryEvent.ReceiptShownEvent(
                        response.value.toReceiptPresentationModel(
                            transaction.getReceiptType(),
                            transaction.getReceiptSource()
                        )
                    )
                )
            }

            is Either.Failure -> {}
        }

        if (handleErrors) {
            when (response) {
                is Either.Failure -> {
                    baseViewModel.handleError(response.error)
                }

                is Either.Value -> {}
            }
        }

        // Loading is switched off only after the event has been emitted and any error has been
        // handed on.
        if (showLoading) baseViewModel.setLoading(false)
    }
}
