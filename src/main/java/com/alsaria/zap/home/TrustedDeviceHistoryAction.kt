/*
 * Fetches the trusted-device history for deviceId and emits it to deviceHistoryEvents on success.
 * A failure reaches the base view model only when handleErrors is set, and showLoading wraps the
 * call in the loading flag.
 */
package com.alsaria.zap.home

import com.alsaria.zap.model.Either
import base.BaseViewModel

internal suspend fun HomeViewModel.trustedDeviceHistoryAction(showLoading: Boolean, baseViewModel: BaseViewModel, handleErrors: Boolean, deviceId: String) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    val historyResult = accountRepo.fetchTrustedDeviceHistory(deviceId)
    if (historyResult is Either.Value) {
        val history = historyResult.value
        deviceHistoryEvents.emit(history)
    }

    if (handleErrors && historyResult is Either.Failure) {
        val error = historyResult.error
        baseViewModel.handleError(error)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
