/*
 * Checks the fraud profile before loading an EV station's detail. A user blocked from charging
 * gets a balance alert instead of the station load.
 */
package com.alsaria.zap.home

import base.BaseViewModel

private suspend fun HomeActivityViewModel.checkChargeBlock(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleError: Boolean,
    stationId: String
) {
    if (showLoading) baseViewModel.setLoading(true)
    accountRepo.getFraudProfile().apply {
        onSuccess { fraudProfile ->
            if (fraudProfile.isUserBlockedFromCharge) {
                balanceAlerts.emit(Unit)
            } else {
                loadEvStationDetail(stationId)
            }
        }
        // If the profile lookup fails, the code still loads the station detail, so a failed check
        // never stops the station from loading.
        onFailure {
            loadEvStationDetail(stationId)
        }
        if (handleError) onFailure { error -> baseViewModel.handleError(error) }
    }
    if (showLoading) baseViewModel.setLoading(false)
}
