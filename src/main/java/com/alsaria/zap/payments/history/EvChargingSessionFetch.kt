/*
 * Fetches an EV charging session by id and, on success, emits an EvChargingSessionLoaded event
 * that joins the session with fields taken from the payment transaction and its type. Loading and
 * error reporting wrap the repository call the same flag-gated way as the other fetch classes
 * here.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.EvChargingRepository
import my.setel.client.model.payments.TransactionDto
import qh.PaymentTransaction
import base.BaseViewModel

class EvChargingSessionFetch(
    private val evChargingRepository: EvChargingRepository,
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: PaymentHistoryViewModel,
) {
        suspend operator fun invoke(
        sessionId: String,
        paymentTransaction: PaymentTransaction,
        transactionType: TransactionDto.TypeEnum?,
    ) {
        if (showLoading) baseViewModel.setLoading(true)
        val result = evChargingRepository.getChargingSession(sessionId)
        when (result) {
            is Either.Value -> {
                viewModel.mutableEvents.emit(
                    PaymentHistoryEvent.EvChargingSessionLoaded(
                        evChargingSessionWrapperData = result.value,
                        evChargingSessionId = sessionId,
                        containsConvertedReward = paymentTransaction.containsConvertedReward ?: false,
                        isProcessingRefund = transactionType == TransactionDto.TypeEnum.REFUND,
                        vouchers = paymentTransaction.referenceId.replace(PREFIX, ""),
                    ),
                )
            }
            is Either.Failure -> {}
        }
        if (handleErrors && result is Either.Failure) baseViewModel.handleError(result.error)
        if (showLoading) baseViewModel.setLoading(false)
    }
    companion object {
        private const val PREFIX = "f_"
    }
}
