/*
 * Loads feedbacks for an order and hands them to onFeedbacksLoaded, while a failure reaches the
 * base view model's error handler only when notifyError is set.
 */
package com.alsaria.zap.receipt

import base.BaseViewModel
import com.alsaria.zap.model.Either

private suspend fun ReceiptViewModel.fetchFeedbacks(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    notifyError: Boolean,
    orderId: String
) {
    if (showLoading) baseViewModel.setLoading(true)
    when (val result = feedbacksRepo.getUserFeedbacks(orderId)) {
        is Either.Value -> onFeedbacksLoaded(result.value)
        is Either.Failure -> if (notifyError) baseViewModel.handleError(result.error)
    }
    if (showLoading) baseViewModel.setLoading(false)
}
