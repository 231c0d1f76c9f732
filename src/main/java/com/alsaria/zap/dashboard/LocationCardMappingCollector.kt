package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.locationCard.LocationCard
import com.alsaria.zap.dashboard.locationCard.toParkingCard
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * For each emitted `StreetParkingData?`:
 * - If non-null: emits its parking card into the downstream collector.
 * - If null: emits `null`.
 */
class LocationCardMappingCollector(
    private val collector: FlowCollector<LocationCard.ParkingCard?>
) : FlowCollector<StreetParkingData?> {

    /**
     * Null is forwarded rather than skipped, so downstream can clear a shown parking card when the
     * data goes away.
     */
    override suspend fun emit(value: StreetParkingData?) {
        val mapped = if (value != null) {
            value.toParkingCard(true)
        } else {
            null
        }
        collector.emit(mapped)
    }
}
