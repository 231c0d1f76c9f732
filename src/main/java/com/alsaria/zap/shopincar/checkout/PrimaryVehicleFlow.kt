/*
 * Maps a flow of vehicle lists to the primary vehicle of each list, collecting upstream again on
 * every collect call.
 */
package com.alsaria.zap.shopincar.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.vehicle.Vehicle

class PrimaryVehicleFlow(
    private val upstream: Flow<List<Vehicle>>
) : Flow<Vehicle?> {
    override suspend fun collect(collector: FlowCollector<Vehicle?>) {
        upstream.collect(PrimaryVehicleCollector(collector))
    }
}
