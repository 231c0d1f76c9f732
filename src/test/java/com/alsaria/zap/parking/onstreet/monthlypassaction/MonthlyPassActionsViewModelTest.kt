/*
 * Checks the council name MonthlyPassActionsViewModel shows for a monthly pass. A session with a
 * council id shows the council's master name, and one without shows null. A real StreetParkingRepo
 * sits over an api stub that logs every call and always answers the same council.
 */
package com.alsaria.zap.parking.onstreet.monthlypassaction

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.network.services.StreetParkingService
import com.alsaria.zap.repo.StreetParkingRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.api.parking.StreetParkingApi
import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.ParkingUserSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.injected
import testing.inline

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonthlyPassActionsViewModelTest {

    private val calls = Calls()
    /**
     * The answered council's name and master name differ, so the test can tell which one is shown.
     */
    private val repo = StreetParkingRepo(
        inline,
        StreetParkingService(api<StreetParkingApi>(calls) { _, _ -> Council(name = "MBPJ Seksyen 14", masterCouncilName = "MBPJ") }).injected(),
    )

    /**
     * Builds a model for the session, collects councilNames on Main, and returns what was emitted
     * once loadCouncil has settled.
     */
    private fun councilShownFor(session: ParkingUserSession): List<String?> {
        val model = MonthlyPassActionsViewModel(repo, SavedStateHandle(mapOf("session" to session)))
        val names = mutableListOf<String?>()
        CoroutineScope(Dispatchers.Main).launch { model.councilNames.collect { names += it } }
        // Idled before loadCouncil so the collector is subscribed before any name is emitted.
        shadowOf(Looper.getMainLooper()).idle()
        model.loadCouncil()
        shadowOf(Looper.getMainLooper()).idle()
        return names
    }

    @Test
    fun aPassShowsItsMasterCouncilAndAPassWithoutACouncilShowsNone() {
        // The master council name is shown, not the council's own name.
        assertEquals(listOf<String?>("MBPJ"), councilShownFor(ParkingUserSession(councilId = "mbpj-14")))
        // Exactly one getCouncil call, carrying the session's council id.
        assertEquals(listOf(listOf<Any?>("mbpj-14")), calls.of("getCouncil"))

        assertEquals(listOf<String?>(null), councilShownFor(ParkingUserSession()))
        // The shared log still holds one call, so the pass without a council made no fetch.
        assertEquals(1, calls.size)
    }
}
