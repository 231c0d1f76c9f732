/*
 * Checks how the zone selection view model loads the zones of the council held in its saved state.
 * zones() builds the model on a street parking repo whose fake API returns answer() for every call
 * and fills the SavedStateHandle with streetParkingData and location. It then idles the main
 * looper so the load started at creation has finished, and calls records what the API was asked.
 */
package com.alsaria.zap.parking.onstreet.zoneselection

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.network.services.StreetParkingService
import com.alsaria.zap.repo.StreetParkingRepo
import my.setel.client.api.parking.StreetParkingApi
import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.StreetParkingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.injected
import testing.inline
import testing.refused

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZoneSelectionViewModelTest {

    /**
     * Both models in the second test share this record, which is why it is cleared between them.
     */
    private val calls = Calls()

    private fun zones(council: Council?, answer: () -> Any?): ZoneSelectionViewModel {
        val repo = StreetParkingRepo(inline, StreetParkingService(api<StreetParkingApi>(calls) { _, _ -> answer() }).injected())
        // A null council is passed inside StreetParkingData, so the model finds the data but no
        // council in it.
        val handle = SavedStateHandle(mapOf("streetParkingData" to StreetParkingData(council = council), "location" to UserLocation()))
        return ZoneSelectionViewModel(repo, handle).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theCouncilsZonesArriveByPriorityWithUnrankedOnesFirst() {
        val second = DbklZone(zoneId = 2, priority = 2)
        val unranked = DbklZone(zoneId = 9)
        val first = DbklZone(zoneId = 1, priority = 1)

        val model = zones(Council(councilId = "dbkl")) { listOf(second, unranked, first) }

        // The zones are ordered by priority with the unranked zone first: the API's order 2, 9, 1
        // becomes 9 (no priority), 1, then 2.
        assertEquals(listOf(unranked, first, second), model.zones.value)
        // The model makes exactly one getZones call, with the council's id as its only argument.
        assertEquals(listOf("getZones" to listOf("dbkl")), calls)
        assertFalse(model.getLoadingEvent().value)
    }

    @Test
    fun aRefusedFetchOrAMissingCouncilLeavesTheZonesUnloaded() {
        val refusedModel = zones(Council(councilId = "dbkl")) { refused(500) }
        assertNull(refusedModel.zones.value)
        assertFalse(refusedModel.getLoadingEvent().value)

        calls.clear()
        // The answer throws so that any fetch would show, and calls must stay empty: without a
        // council the model makes no API call.
        val noCouncil = zones(null) { throw AssertionError("fetched") }
        assertNull(noCouncil.zones.value)
        assertEquals(emptyList<Any>(), calls)
    }
}
