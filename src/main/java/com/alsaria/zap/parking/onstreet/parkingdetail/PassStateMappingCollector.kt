/*
 * Wraps a downstream collector and turns each monthly pass vehicle state into a pair of that state
 * and its banner, built by ParkingDetailViewModel.buildMonthlyPassState; PassStateMappingFlow is
 * what feeds it.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.parking.BannerState
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.parking.streetparking.StreetParkingMonthlyPassVehicleStateData

class PassStateMappingCollector(
    private val collector: FlowCollector<Pair<StreetParkingMonthlyPassVehicleStateData, BannerState>?>,
    private val viewModel: ParkingDetailViewModel,
) : FlowCollector<StreetParkingMonthlyPassVehicleStateData?> {
    override suspend fun emit(value: StreetParkingMonthlyPassVehicleStateData?) {
        // A null state is passed on as null, so buildMonthlyPassState only runs for states that
        // are present.
        val monthlyState = value?.let { state -> Pair(state, viewModel.buildMonthlyPassState(state)) }
        collector.emit(monthlyState)
    }
}
