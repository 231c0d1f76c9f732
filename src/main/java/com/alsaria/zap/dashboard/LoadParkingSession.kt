/*
 * Calls fetchSession on the payment repository without keeping the result; a failure reaches
 * handleError only when handleErrors is true, and fetchingData toggles loading around the call.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import base.BaseViewModel

suspend fun loadParkingSession(
    fetchingData: Boolean,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean,
    model: DashboardViewModel
) {
    if (fetchingData) {
        baseViewModel.setLoading(true)
    }

    val response = model.paymentRepository.fetchSession()
    if (handleErrors && response is Either.Failure) {
        baseViewModel.handleError(response.error)
    }

    if (fetchingData) {
        baseViewModel.setLoading(false)
    }
}
