/*
 * Fetches an auto-assistance job by id and emits it as a receipt event, tagged with the caller's
 * jobSource. When showLoading is true, the base view model's loading flag is set around the
 * request.
 */
package com.alsaria.zap.home

import com.alsaria.zap.payments.history.PaymentHistoryEvent
import base.BaseViewModel

private suspend fun HomeActivityViewModel.loadAutoAssistanceJob(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleError: Boolean,
    jobId: String,
    jobSource: String
) {
    if (showLoading) baseViewModel.setLoading(true)

    autoAssistanceRepo.getJobId(jobId).apply {
        onSuccess { jobResponse ->
            receiptEvents.emit(
                PaymentHistoryEvent.AutoAssistanceJobEvent(
                    item = jobResponse,
                    jobSource = jobSource
                )
            )
        }
        // A failure is passed on only when handleError is true; otherwise a failed lookup emits
        // nothing.
        if (handleError) onFailure { error -> baseViewModel.handleError(error) }
    }

    if (showLoading) baseViewModel.setLoading(false)
}
