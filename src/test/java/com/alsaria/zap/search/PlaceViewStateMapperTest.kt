/*
 * Checks how stationToPlaceViewState turns a Station into a search place view state. A fuelling
 * outage overrides the station's own status, a missing status reads as inactive, and the selected
 * flag comes from comparing the station id with the id passed in. Every station from the helper
 * sits exactly on here, so the distance comes out as zero.
 */
package com.alsaria.zap.search

import android.app.Application
import app.model.PlaceType
import com.alsaria.zap.db.model.Station
import java.util.Date
import my.setel.client.model.stations.StationStatusEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.norvevik.g.maps.model.LatLng
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceViewStateMapperTest {
    /**
     * The point distances are measured from; it has the same latitude and longitude as each helper
     * station.
     */
    private val here = LatLng(3.1, 101.6)

    /**
     * The only field that matters here is isStation = true; the first test expects the result's
     * place type to be SearchResult.Station.
     */
    private val fuelType = PlaceType(
        id = "fuel", name = "Fuel", displayName = null, services = null, generalIcon = null,
        selectedIcon = null, isStation = true, deeplink = null, insideGeofenceCtaText = null,
        outOfGeofenceCtaText = null, subPlaceType = null, placeTypeIdentifier = null,
        createdDate = Date(0), updatedDate = Date(0),
    )

    private fun station(id: String, status: StationStatusEnum?) = Station(
        id = id, latitude = 3.1, longitude = 101.6, name = "Station", address = "Road",
        createdDate = Date(0), updatedDate = Date(0), status = status,
        geofenceLatitude = 3.1, geofenceLongitude = 101.6, geofenceRadius = 100.0,
    )

    @Test
    fun aStationDuringAFuellingOutageShowsInMaintenance() {
        // The selected id "other" matches no station, so isSelected must be false. The ACTIVE
        // status is expected to give way to MAINTENANCE because of the outage flag.
        val state = station("s1", StationStatusEnum.ACTIVE)
            .stationToPlaceViewState(here, "other", fuelType, isFuellingOutage = true, fuellingOutageText = null)

        assertEquals(PlaceStatus.MAINTENANCE, state.status)
        assertTrue(state.isUnderMaintenance)
        assertFalse(state.isSelected)
        assertTrue(state.placeType is SearchResult.Station)
        assertEquals(0L, state.distance)
    }

    @Test
    fun aStationKeepsItsStatusIsSelectedByIdAndWithoutStatusIsInactive() {
        // Both calls pass "s1" as the selected id, so only the first station is selected. The
        // second station's null status checks the fallback to INACTIVE.
        val active = station("s1", StationStatusEnum.ACTIVE)
            .stationToPlaceViewState(here, "s1", fuelType, isFuellingOutage = false, fuellingOutageText = null)
        val unknown = station("s2", null)
            .stationToPlaceViewState(here, "s1", fuelType, isFuellingOutage = false, fuellingOutageText = null)

        assertEquals(PlaceStatus.ACTIVE, active.status)
        assertTrue(active.isSelected)
        assertFalse(active.isUnderMaintenance)
        assertEquals(PlaceStatus.INACTIVE, unknown.status)
    }
}
