/*
 * Reads the current user's fraud profile and publishes to mesraCardHasUsers whether the user is
 * blocked from charging. A failed read is published as false. Parking sessions are refreshed
 * unless the profile says the user is blocked.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.model.Either

internal suspend fun fraudProfileCheck(
    viewModel: DashboardViewModel,
    setLoading: Boolean,
    base: BaseViewModel,
    showError: Boolean,
) {
    if (setLoading) base.setLoading(true)
    // The view model's own loading flag is set whatever setLoading is, and this function clears it
    // only in the blocked branch.
    viewModel.setLoading(true)

    // On success, blocked users stop here with loading off; unblocked users and failures both go
    // on to refreshParkingSessions.
    val res = viewModel.getRepository().readCurrentUserFraudProfile()

    if (res is Either.Value) {
        viewModel.mesraCardHasUsers.emit(res.value.isUserBlockedFromCharge())
        if (res.value.isUserBlockedFromCharge().not()) {
            viewModel.refreshParkingSessions()
        } else {
            viewModel.setLoading(false)
        }
    }

    if (res is Either.Failure) {
        res.error
        viewModel.mesraCardHasUsers.emit(false)
        viewModel.refreshParkingSessions()
    }

    // Errors reach base only when showError is true, and only after the parking refresh above has
    // already run.
    if (showError && res is Either.Failure) base.handleError(res.error)
    if (setLoading) base.setLoading(false)
}
