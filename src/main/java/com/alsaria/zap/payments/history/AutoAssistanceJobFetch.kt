/*
 * Fetches an auto assistance job by id and, on success, emits an AutoAssistanceJobLoaded event on
 * the payment history view model's event stream, tagged with the caller's payment transaction id.
 * Loading and error reporting go through the base view model, and a constructor flag switches each
 * one on or off.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.model.Either
import app.remote.api.AutoAssistanceRepository
import base.BaseViewModel

class AutoAssistanceJobFetch(
    private val autoAssistanceRepository: AutoAssistanceRepository,
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: PaymentHistoryViewModel,
) {
        suspend operator fun invoke(
        jobId: String,
        paymentTransactionId: String,
    ) {
        if (showLoading) baseViewModel.setLoading(true)
        val result = autoAssistanceRepository.getJobId(jobId)
        when (result) {
            is Either.Value -> {
                viewModel.mutableEvents.emit(
                    PaymentHistoryEvent.AutoAssistanceJobLoaded(
                        orderReceiptWrapperData = result.value,
                        paymentTransactionId = paymentTransactionId,
                    ),
                )
            }
            is Either.Failure -> {}
        }
        // A failure emits no event; its error is passed on only when handleErrors is true,
        // otherwise it is dropped here.
        if (handleErrors && result is Either.Failure) baseViewModel.handleError(result.error)
        if (showLoading) baseViewModel.setLoading(false)
    }
}
