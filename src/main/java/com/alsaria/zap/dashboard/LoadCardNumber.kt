/*
 * Reads the loyalty card via the model's repository; success restarts polling and applies the card
 * number, failure sets hasLoyaltyCardError and is passed to handleError only when handleErrors is
 * true.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import base.BaseViewModel

suspend fun loadCardNumber(
    fetchingData: Boolean,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean,
    model: DashboardViewModel,
) {
    if (fetchingData) {
        baseViewModel.setLoading(true)
    }

    val response = model.repository.readCard()
    if (response is Either.Value) {
        model.restartPolling()
        // A null card number is applied as an empty string.
        model.applyMesraCardNumber(response.value.cardNumber.orEmpty())
    }

    if (response is Either.Failure) {
        model.hasLoyaltyCardError = true
    }

    if (handleErrors && response is Either.Failure) {
        baseViewModel.handleError(response.error)
    }

    if (fetchingData) {
        baseViewModel.setLoading(false)
    }
}
