/*
 * Fetches the user's devices with forceRefresh set and passes them, with the MFA source, to
 * checkMfaDevices; a failure reaches the base view model only when handleErrors is set.
 */
package com.alsaria.zap.home

import com.alsaria.zap.model.Either
import base.BaseViewModel

internal suspend fun HomeViewModel.userDevicesFetchAction(showLoading: Boolean, baseViewModel: BaseViewModel, handleErrors: Boolean, source: MfaSource) {
    // Loading is shown only if showLoading is set, and hidden under the same check at the end.
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    val userDevicesResult = accountRepo.fetchUserDevices(forceRefresh = true)

    if (userDevicesResult is Either.Value) {
        val devices = userDevicesResult.value
        checkMfaDevices(source, devices)
    }

    if (handleErrors && userDevicesResult is Either.Failure) {
        val error = userDevicesResult.error
        baseViewModel.handleError(error)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
