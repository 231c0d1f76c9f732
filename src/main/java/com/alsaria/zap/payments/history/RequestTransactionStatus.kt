/*
 * Reads one transaction and emits a single event carrying its id. The event names its status,
 * checked in this order: cancelled, declined, failed, voided, refunded, otherwise Unknown.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.model.Either
import base.BaseViewModel

suspend fun PaymentHistoryViewModel.requestTransactionStatus(
    loading: Boolean,
    viewModel: BaseViewModel,
    reportError: Boolean,
    transactionId: String,
) {
    if (loading) {
        viewModel.setLoading(true)
    }

    val response = paymentTransactionRepository.getTransaction(transactionId)
    when (response) {
        is Either.Value -> with(response.value) {
            // Only the first matching check emits, so a transaction reporting both voided and
            // refunded yields Voided.
            when {
                isCancelled() -> events.emit(
                    PaymentHistoryEvent.Cancelled(id)
                )
                isDeclined() -> events.emit(
                    PaymentHistoryEvent.Declined(
                        id
                    )
                )
                isFailed() -> events.emit(
                    PaymentHistoryEvent.Failed(
                        id
                    )
                )
                isVoided() -> events.emit(
                    PaymentHistoryEvent.Voided(
                        id
                    )
                )
                isRefunded() -> events.emit(
                    PaymentHistoryEvent.Refunded(
                        id
                    )
                )
                else -> events.emit(PaymentHistoryEvent.Unknown(id))
            }
        }
        else -> { /* do nothing */ }
    }

    // A fetch failure emits no event; its error reaches the view model only when reportError is
    // true.
    if (reportError && response is Either.Failure) {
        viewModel.handleError(response.error)
    }

    if (loading) {
        viewModel.setLoading(false)
    }
}
