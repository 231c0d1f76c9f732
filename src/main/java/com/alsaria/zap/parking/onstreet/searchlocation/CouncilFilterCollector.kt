/*
 * Passes street-parking lists downstream only when the first item's council has a non-empty name
 * and the view model already holds a council id. Any other list is dropped, including an empty
 * one.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.parking.streetparking.StreetParkingData

class CouncilFilterCollector(
    private val downstream: FlowCollector<List<StreetParkingData>>,
    private val viewModel: SearchParkingOnStreetViewModel,
) : FlowCollector<List<StreetParkingData>> {

    override suspend fun emit(value: List<StreetParkingData>) {
        val council = value.firstOrNull()?.council
        if (!council?.name.isNullOrEmpty() && viewModel.councilState.value.councilId != null) {
            downstream.emit(value)
        }
    }
}
