/*
 * Reads the fraud profile, emits whether the user is blocked from charging, and fetches circles
 * only when the user is not blocked.
 */
package com.alsaria.zap.home

import base.BaseViewModel

private suspend fun HomeActivityViewModel.checkFraudProfile(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleError: Boolean,
) {
    if (showLoading) baseViewModel.setLoading(true)
    accountRepo.getFraudProfile().apply {
        onSuccess { fraudProfile ->
            balanceWarningEvents.emit(fraudProfile.isUserBlockedFromCharge)
            when (fraudProfile.isUserBlockedFromCharge) {
                false -> fetchCircles()
                // When the user is blocked, no circles are fetched and the view model's own
                // loading flag is turned off right here.
                true -> setLoading(false)
            }
        }
        // A failed lookup is treated as not blocked: false is emitted and circles are still
        // fetched.
        onFailure {
            balanceWarningEvents.emit(false)
            fetchCircles()
        }
        if (handleError) onFailure { error -> baseViewModel.handleError(error) }
    }
    if (showLoading) baseViewModel.setLoading(false)
}
