package com.alsaria.zap.dashboard

import my.setel.client.model.vehicle.Vehicle

// Passes the vehicle through only while the flag is set.
internal class VehicleFilterLambda : suspend (Vehicle?, Boolean) -> Vehicle? {
    /**
     * A null vehicle stays null even when enabled, so callers cannot tell "disabled" from "no
     * vehicle".
     */
    override suspend fun invoke(vehicle: Vehicle?, enabled: Boolean): Vehicle? {
        return if (enabled) vehicle else null
    }
}
