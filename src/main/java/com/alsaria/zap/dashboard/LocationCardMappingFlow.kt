/*
 * Each collect call wraps the given collector in a new LocationCardMappingCollector and collects
 * source through it. Null data passes through as a null card, and nothing is shared between
 * collectors.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.locationCard.LocationCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * Transforms each `StreetParkingData?` of the source flow into a `LocationCard.ParkingCard?`
 * through [LocationCardMappingCollector].
 */
class LocationCardMappingFlow(
    private val source: Flow<StreetParkingData?>
) : Flow<LocationCard.ParkingCard?> {

    override suspend fun collect(collector: FlowCollector<LocationCard.ParkingCard?>) {
        source.collect(LocationCardMappingCollector(collector))
    }
}
