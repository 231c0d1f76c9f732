/*
 * Fetches the current street-parking session inside an optional loading toggle, and passes a
 * failure to the base view model only when handleErrors is set.
 */
package com.alsaria.zap.home

import com.alsaria.zap.model.Either
import base.BaseViewModel

internal suspend fun HomeViewModel.streetParkingLoadAction(showLoading: Boolean, baseViewModel: BaseViewModel, handleErrors: Boolean) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    val sessionResult = streetParkingRepo.fetchCurrentSession()

    if (handleErrors && sessionResult is Either.Failure) {
        val error = sessionResult.error
        baseViewModel.handleError(error)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
