/*
 * Decides eligibility, returning false when wifi is on, an electric primary vehicle has an active
 * place, or a non-electric one lacks a selected station or has one inside the geofence. Otherwise
 * location accuracy decides.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.manager.WifiState
import app.dashboard.home.StationCardRule

class EvChargeEligibility {
    suspend operator fun invoke(
        bluetoothState: WifiState?,
        vehicleInfo: StationCardRule,
        location: UserLocation
    ): Boolean {
        // A null state counts as off.
        if (bluetoothState?.isWifiOn == true) {
            return false
        }

        if (vehicleInfo.primaryVehicle?.isElectric() == true) {
            if (vehicleInfo.hasActivePlace()) {
                return false
            }
        } else {
            if (vehicleInfo.findSelectedStation() == null) {
                return false
            }

            if (vehicleInfo.findSelectedStation()?.isWithinGeofence == true) {
                return false
            }
        }

        // Passes only at 900.0 or above, so 899.9 fails.
        return location.clampedAccuracy >= 900.0
    }
}
