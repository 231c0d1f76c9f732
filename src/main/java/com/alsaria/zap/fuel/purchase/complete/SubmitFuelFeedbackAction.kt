/*
 * Submits fuelling feedback tied to the receipt's order and the view model's last rating. Success
 * sends rating analytics and then requests the rating prompt; failure clears the view model's own
 * loading value. Constructor flags decide whether base loading is toggled and failures reported.
 */
package com.alsaria.zap.fuel.purchase.complete

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.feedbacks.FeedbackTopicEnum

class SubmitFuelFeedbackAction(
    private val showLoading: Boolean,
    private val base: BaseViewModel,
    private val reportError: Boolean,
    private val viewModel: FuelCompleteViewModel,
    private val feedback: String,
) {
    suspend fun run() {
        if (showLoading) {
            base.setLoading(true)
        }
        val feedbackResponse: Either<DomainError, Unit> = viewModel.feedbacksRepo.submitFeedback(
            topic = FeedbackTopicEnum.FUELLING,
            feedback = feedback,
            npsRating = viewModel.lastRating,
            referenceId = viewModel.receipt.orderId,
        )
        when (feedbackResponse) {
            is Either.Value -> {
                viewModel.sendRatingAnalytics()
                viewModel.requestRatingPrompt()
            }

            is Either.Failure -> viewModel._loading.value = false
        }

        // Runs after the when, so the view model's loading is cleared before the error is handled.
        if (reportError && feedbackResponse is Either.Failure) {
            base.handleError(feedbackResponse.error)
        }

        if (showLoading) {
            base.setLoading(false)
        }
    }
}
