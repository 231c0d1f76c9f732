/*
 * Loads wallets and, on success, reads storeStatus. A true status emits its store id to
 * stationIdsFlow unless a parking session is active, and a false status starts the trusted device
 * check. A failed load also starts that check, and it reaches onError too when handleError is set.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.model.Either

internal class LoadWalletsJob(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val dashboard: DashboardViewModel,
) {

    suspend fun load() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }

        val result = dashboard.fuelOrderRepo.loadWallets()

        if (result is Either.Value) {
            // storeStatus is read only after loadWallets returns, and its id must be non-null
            // whenever status is true, or the !! below throws.
            val (status, storeId) = dashboard.fuelOrderRepo.storeStatus.value

            if (status) {
                // With an active parking session nothing is emitted, and the trusted device check
                // is not started either.
                if (!dashboard.parkingSessionRepo.hasActiveSession()) {
                    dashboard.stationIdsFlow.emit(storeId!!)
                }
            } else {
                dashboard.startTrustedDeviceCheck()
            }
        }

        if (result is Either.Failure) {
            val throwable = result.error

            dashboard.startTrustedDeviceCheck()
        }

        if (handleError && result is Either.Failure) {
            baseViewModel.onError(result.error)
        }

        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
