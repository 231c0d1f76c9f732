/*
 * Checks that a station chosen on the station sheet, delivered as a fragment result, makes the
 * charger select screen load that station and forget the charger picked at the previous one. The
 * view model is built around a saved-state handle and a repository whose public API proxy records
 * every call and refuses each one with a 404.
 */
package com.alsaria.zap.ev.session.select

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.repo.EvChargingRepository
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.savedStateValue
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.api.ev_charging.EvChargingPublicApi
import my.setel.client.model.ev_charging.ChargingPointDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Calls
import testing.answering
import testing.api
import testing.blank
import testing.hosted
import testing.injected
import testing.inline
import testing.refused
import testing.resumedWithoutView
import testing.settle
import com.alsaria.zap.network.services.EvChargingRepository as EvChargingService

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChargerSelectStationTest {

    @Test
    fun theStationPickedOnTheEvStationSheetIsTheOneTheChargerScreenLoads() {
        // Collects every public API call; the station read is the first to arrive.
        val calls = Calls()
        val stations = blank(
            EvChargingRepository::class.java,
            "dispatchers" to inline,
            "evChargingService" to EvChargingService(answering { null }, api<EvChargingPublicApi>(calls) { _, _ -> refused(404) }).injected(),
            "_chargingPoints" to MutableStateFlow(emptyList<ChargingPointDto>()),
        )
        // Starts on station-1 with point-1 chosen, so a cleared chargerId shows that the new
        // station dropped the old charger.
        val handle = SavedStateHandle(mapOf("evStationId" to "station-1", "chargerId" to "point-1"))
        // The $delegate names are Kotlin's backing fields for delegated properties, so evStationId
        // and chargerId read from and write to this handle.
        val model = blank(
            ChargerSelectViewModel::class.java,
            "evStationRepo" to stations,
            "evStationIdFlow" to MutableStateFlow("station-1"),
            "selectedChargingPointFlow" to MutableStateFlow(null),
            "connectorTypeFlow" to MutableStateFlow(null),
            "evStationId\$delegate" to handle.savedStateValue<String>(),
            "chargerId\$delegate" to handle.savedStateOptionalValue<String>(),
        )
        val screen = hosted(ChargerSelectFragment(), lazy { model }, Lifecycle.State.CREATED).resumedWithoutView()

        // Sends the request key and bundle key that the station sheet uses to report its choice.
        screen.childFragmentManager.setFragmentResult("request_key_select_ev_station", bundleOf("bundle_key_selected_station_id" to "station-9"))
        // Waits until at least one API call has been recorded, since the station read runs
        // asynchronously.
        settle { calls.isNotEmpty() }

        // Exactly one readEvStation call is expected, with the new id as its only argument. The
        // 404 answer still leaves the charger cleared.
        assertEquals(listOf(listOf("station-9")), calls.of("readEvStation"))
        assertEquals(null, handle.get<String>("chargerId"))
    }
}
