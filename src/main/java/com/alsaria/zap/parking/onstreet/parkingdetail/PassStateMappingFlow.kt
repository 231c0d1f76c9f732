/*
 * Maps a flow of monthly pass vehicle states into pairs of state and banner. Nothing runs until
 * collect is called, and each collection re-collects the source through a new
 * PassStateMappingCollector.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.parking.BannerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.parking.streetparking.StreetParkingMonthlyPassVehicleStateData

class PassStateMappingFlow(
    private val flow: Flow<StreetParkingMonthlyPassVehicleStateData?>,
    private val viewModel: ParkingDetailViewModel,
) : Flow<Pair<StreetParkingMonthlyPassVehicleStateData, BannerState>?> {
    override suspend fun collect(collector: FlowCollector<Pair<StreetParkingMonthlyPassVehicleStateData, BannerState>?>) {
        // Emits in the source's coroutine, one output for each source value, nulls included.
        flow.collect(PassStateMappingCollector(collector, viewModel))
    }
}
