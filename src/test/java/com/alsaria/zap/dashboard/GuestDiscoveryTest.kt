/*
 * Checks that GuestDiscoveryFragment asks the charging repository to refresh the session each time
 * it resumes, but not when it pauses. The dashboard's repository is a fake that counts
 * refreshSession calls and returns a state flow holding session-1 for observeSessionState.
 */
package com.alsaria.zap.dashboard

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.alsaria.zap.model.Either
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.EvChargingSessionState
import testing.answering
import testing.hosted

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestDiscoveryTest {

    @Test
    fun comingBackToTheGuestHomeRefreshesTheRunningChargingSession() {
        var refreshes = 0
        // The state holds a session with id session-1, which is the running session the screen
        // should refresh.
        val state = MutableStateFlow(EvChargingSessionState(body = ReadEvChargingSessionSuccess(id = "session-1")))
        val dashboard = with(DashboardViewModelTest()) {
            // Each repository call is answered by name. refreshSession also bumps the counter,
            // observeSessionState gets the state flow, and any other call returns Value(Unit).
            dashboard(answering { name ->
                if (name == "refreshSession") refreshes++
                if (name == "observeSessionState") state else Either.Value(Unit)
            })
        }
        val screen = hosted(GuestDiscoveryFragment(), lazyOf(dashboard), Lifecycle.State.CREATED)

        // Drives resume, pause, resume by hand and idles the looper after each, so work a
        // lifecycle callback posts has run before the next step.
        for (step in listOf(screen::onResume, screen::onPause, screen::onResume)) {
            step()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Two, one per resume. A refresh on pause, or one missed on the second resume, changes the
        // count.
        assertEquals(2, refreshes)
    }
}
