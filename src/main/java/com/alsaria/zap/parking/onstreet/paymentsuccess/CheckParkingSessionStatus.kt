/*
 * Refreshes one street parking session and routes the outcome to PaymentSuccessViewModel. A
 * session without a failed reason goes to onSessionUpdated. A session with a failed reason
 * triggers a false balance check and a ShowFailed navigation. A fetch failure goes to the domain
 * error handler. Loading is toggled around the call only when showLoading is set.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.model.Either
import com.alsaria.zap.parking.onstreet.parkingdetail.failedReasonMessageId
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction

class CheckParkingSessionStatus(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: PaymentSuccessViewModel,
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        // The first typed session's latest receipt id wins, and reqReferenceId is used only when
        // there is no session or it has no receipt id.
        val sessionId =
            viewModel.streetParkingRepo.typedSessionsFlow.value.firstOrNull()?.latestReceiptRefId
                ?: viewModel.reqReferenceId

        val result = viewModel.streetParkingRepo.fetchSessionById(sessionId)
        viewModel.isPaymentInFlight = false

        if (result is Either.Value) {
            val session = result.value
            val failedReason = session.failedReason
            if (failedReason == null) {
                viewModel.onSessionUpdated(session)
            } else {
                viewModel._balanceCheckEvents.emit(false)
                // If the failed reason yields no message id, the generic payment-failed string is
                // shown instead.
                viewModel._navigationFlow.emit(
                    SelectParkingLocationAction.ShowFailed(
                        session.failedReason?.failedReasonMessageId() ?: R.string.parking_payment_failed
                    )
                )
            }
        }

        if (result is Either.Failure) {
            viewModel.handleDomainError(result.error)
        }

        if (handleErrors && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }

        if (showLoading) baseViewModel.setLoading(false)
    }
}
