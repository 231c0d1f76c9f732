/*
 * Fetches the user session for the given session's compound group id, marking a payment in flight
 * for the length of the fetch. It emits the result paired with the original session on the session
 * result events. Failures reach the base view model only when handleErrors is set, and otherwise
 * nothing here reports them.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import base.BaseViewModel
import com.alsaria.zap.model.Either
import kotlin.Pair
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession

class LoadParkingUserSession(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: PaymentSuccessViewModel,
    private val session: ResponseStreetParkingSession,
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        viewModel.isPaymentInFlight = true
        val result =
            viewModel.streetParkingRepo.fetchUserSession(session.compoundSessionGroupId)
        viewModel.isPaymentInFlight = false
        if (result is Either.Value) {
            viewModel._sessionResultEvents.emit(Pair(result.value, session))
        }
        if (handleErrors && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
