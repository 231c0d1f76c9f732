/*
 * Checks PlaceRow.matchesVehicleConnectors when the vehicle lists no connectors: a charger whose
 * metadata JSON has a single CCS2 DC connector still matches.
 */
package com.alsaria.zap.dashboard.model

import com.google.gson.Gson
import my.setel.client.model.vehicle.Vehicle
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.blank

class PlaceRowTest {

    @Test
    fun aVehicleWithoutConnectorSpecificationsCanUseAnyCharger() {
        // The row is given only its metadata string, which Gson parses inside
        // matchesVehicleConnectors.
        val charger = blank(PlaceRow::class.java, "metadata" to """{"connectorsAggregatedStatus":[{"type":{"type":"CCS2","kind":"DC"}}]}""")

        assertTrue(charger.matchesVehicleConnectors(Vehicle(vehicleId = "car-1"), Gson()))
    }
}
