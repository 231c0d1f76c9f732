package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.manager.AccountSession
import banner.BannerState

internal class CanShowLocationPromptPredicate {
    suspend operator fun invoke(
        managerState: AccountSession?,
        vehicleSession: BannerState,
        location: UserLocation,
    ): Boolean {
        // Don't show while the account session is active
        if (managerState?.isActive() == true) {
            return false
        }

        val vehicleInfo = vehicleSession.selectedVehicle()
        // A null selected vehicle follows the non-electric branch, which needs a current session.
        if (vehicleInfo?.isElectric == true) {
            // Don't show while an electric vehicle has a charging session
            if (vehicleSession.hasChargingSession()) {
                return false
            }
        } else {
            // Don't show if there is no current session
            if (vehicleSession.currentSession() == null) {
                return false
            }

            val session = vehicleSession.currentSession()
            // Don't show while the current session is in progress
            if (session?.isInProgress() == true) {
                return false
            }
        }
        // Don't show unless the distance is at least 900
        if (!(location.distance() >= 900.0)) {
            return false
        }

        return true
    }
}
