/*
 * Fetches one vehicle by id. On success it emits the primary vehicle's number to
 * parkingSessionFlow, and on failure it emits Unit to isEnabledFlow. Loading and error reporting
 * follow the constructor flags.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import base.BaseViewModel

internal class VehicleByIdLoader(
    private val showLoading: Boolean,
    private val base: BaseViewModel,
    private val reportErrors: Boolean,
    private val model: DashboardViewModel,
    private val vehicleId: String,
) {
    suspend fun load() {
        if (showLoading) {
            base.setLoading(true)
        }
        val result = model.dismissEvents2.fetchVehicle(vehicleId)
        if (result is Either.Value) {
            // The number comes from the primary vehicle, not necessarily the one fetched. Nothing
            // is emitted if the vehicle or its number is null.
            val vehicle = model.dismissEvents2.getPrimaryVehicle()
            vehicle?.vehicleNumber?.let { number ->
                model.parkingSessionFlow.emit(number)
            }
        }
        if (result is Either.Failure) {
            model.isEnabledFlow.emit(Unit)
        }
        if (reportErrors && result is Either.Failure) {
            base.handleError(result.error)
        }
        if (showLoading) {
            base.setLoading(false)
        }
    }
}
