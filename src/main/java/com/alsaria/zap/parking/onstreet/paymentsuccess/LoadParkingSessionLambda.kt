/*
 * Refetches the user session for a street parking session's compound group id and, on success,
 * emits the result paired with the original session. The view model's payment-in-flight flag is
 * set only during the fetch, and errors reach the base view model only when handleError is set.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import base.BaseViewModel
import com.alsaria.zap.model.Either
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession

class LoadParkingSessionLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val model: PaymentSuccessViewModel,
    private val session: ResponseStreetParkingSession
) {
    suspend operator fun invoke() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }

        model.isPaymentInFlight = true

        val result = model.streetParkingRepo
            .fetchUserSession(session.compoundSessionGroupId)

        model.isPaymentInFlight = false

        if (result is Either.Value) {
            model._sessionResultEvents.emit(Pair(result.value, session))
        }

        if (handleError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }

        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }

}
