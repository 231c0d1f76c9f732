/*
 * Tests how SearchParkingOnStreetViewModel handles a picked location and a price update, through
 * the SelectParkingLocationAction events it emits. The scripted API records calls, answers the
 * processing-session lookup with an empty list and getStreetParking with a location named for the
 * server, and throws on anything else; saved state holds only a default UserLocation. Events are
 * gathered by a collector on a scope cancelled after each test, and the main looper is idled after
 * each action so the model's coroutines finish before the assertions.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.network.services.StreetParkingService
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import com.alsaria.zap.repo.StreetParkingRepo
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import my.setel.client.api.parking.StreetParkingApi
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.featureManager
import testing.inline
import testing.injected
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchParkingOnStreetViewModelTest {

    private val calls = Calls()
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() = scope.cancel()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Opened from the hourly parking set-up page (the arguments' defaults), on the near-me list.
    private fun model(): SearchParkingOnStreetViewModel {
        // getStreetParking echoes the requested id with a server-side name, so a test can tell
        // fetched data from the picked item.
        val repo = StreetParkingRepo(inline, StreetParkingService(api<StreetParkingApi>(calls) { name, args ->
            when (name) {
                "getAllProcessingCompoundSession" -> emptyList<ParkingUserSession>()
                "getStreetParking" -> StreetParkingData(id = args[0] as String, name = "From the server")
                else -> throw UnsupportedOperationException(name)
            }
        }).injected())
        // Idled so any work the constructor starts has finished before a test acts.
        return SearchParkingOnStreetViewModel(repo, featureManager(), quietAnalytics(), SavedStateHandle(mapOf("location" to UserLocation())))
            .also { idle() }
    }

    /**
     * Returns a list that a collector, launched now, keeps filling with every event the model
     * sends.
     */
    private fun SearchParkingOnStreetViewModel.events() =
        mutableListOf<SelectParkingLocationAction>().also { seen -> scope.launch { getEvents().collect { seen += it } } }

    @Test
    fun anOpenLocationOpensItsDetailAndAClosedOneTheFreeParkingSheet() {
        val model = model()
        val events = model.events()

        model.onStreetSelected(StreetParkingData(id = "open", isOutOfOperationTime = false), null)
        idle()
        // For an open location, the processing-session lookup comes first and the location fetch
        // second.
        assertEquals(listOf("getAllProcessingCompoundSession", "getStreetParking"), calls.map { it.first })
        // The event carries the server's data, not the item that was tapped.
        assertEquals(listOf(SelectParkingLocationAction.AddNewSession(StreetParkingData(id = "open", name = "From the server"))), events)

        // Out of operation time: the free-parking sheet, unless the location takes early bookings.
        calls.clear()
        events.clear()
        val closed = StreetParkingData(id = "closed", isOutOfOperationTime = true)
        model.onStreetSelected(closed, null)
        idle()
        assertEquals(listOf(SelectParkingLocationAction.NavigateToFreeParkingBottomSheet(closed)), events)
        // A closed location without early booking makes no API call.
        assertEquals(emptyList<Any>(), calls)

        model.onStreetSelected(closed.copy(isServedForEarlyBooking = true), null)
        idle()
        // Early booking makes even a closed location be fetched, with its id as the only argument.
        assertEquals(listOf("closed"), calls.of("getStreetParking").single())
    }

    @Test
    fun anExpressLocationPickedOutsideASearchStartsOneInsteadOfOpening() {
        val model = model()
        val events = model.events()

        model.onStreetSelected(StreetParkingData(id = "express", isOutOfOperationTime = false, isExpressParking = true), null)
        idle()

        // Picked while no search is running, an express location only clears search focus, sets
        // searchInProgress and makes no call.
        assertEquals(listOf(SelectParkingLocationAction.ClearSearchFocus), events)
        assertTrue(model.searchState.value.searchInProgress)
        assertEquals(emptyList<Any>(), calls)
    }

    @Test
    fun aPriceUpdateSendsTheSessionWithTheNewPriceAndItsRemainingTime() {
        val model = model()
        val events = model.events()
        val session = ParkingUserSession(currentDurationRemain = BigDecimal(1800), totalAmount = BigDecimal("0.80"))

        // The action is invoked as a suspend call, so it runs inside a coroutine on scope.
        scope.launch { PriceUpdateAction(session, model, BigDecimal("1.60"))() }
        idle()

        // Only totalAmount changes, from 0.80 to 1.60; currentDurationRemain stays at 1800.
        assertEquals(listOf(SelectParkingLocationAction.ShowOnStreetParkingSuccess(session.copy(totalAmount = BigDecimal("1.60")))), events)
    }
}
