/*
 * Fetches the loyalty card balance, stores its total as loyalty points and refreshes the loyalty
 * card; a failed fetch sets hasLoyaltyCardError and is reported through handleError when
 * handleErrors is true.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toLoyaltyPoints
import base.BaseViewModel

suspend fun loadLoyaltyBalance(
    fetchingData: Boolean,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean,
    model: DashboardViewModel
) {
    if (fetchingData) {
        baseViewModel.setLoading(true)
    }

    val response = model.repository.fetchCardBalance()
    if (response is Either.Value) {
        // A null total balance is stored as 0.
        model.setLoyaltyPoints(response.value.toLoyaltyPoints().loyaltyTotalBalance ?: 0L)
        model.refreshLoyaltyCard()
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
