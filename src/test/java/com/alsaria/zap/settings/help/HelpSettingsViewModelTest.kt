/*
 * Checks that HelpSettingsViewModel loads live-chat hours through the real repository and service
 * over a fake AssetsApi. A later failed reload must keep the hours already shown and emit exactly
 * one view error. The online flag switches the API between answering and refusing, between the two
 * loads.
 */
package com.alsaria.zap.settings.help

import android.app.Application
import android.os.Looper
import app.dispatch.DispatcherProviderImpl
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.network.services.LiveChatHoursService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.api.assets.AssetsApi
import my.setel.client.model.assets.LiveChatHours
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.LiveChatHoursRepositoryImpl
import testing.answering
import testing.injected
import testing.refused

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpSettingsViewModelTest {

    @Test
    fun theLiveChatHoursShowAndAFailedReloadKeepsThemAndShowsAnError() {
        val hours = LiveChatHours.DisplayHours().apply { startTime = "09:00"; endTime = "18:00" }
        var online = true
        // Any method other than getOperationalHours throws. When offline, the call is answered by
        // refused with a 503 and a JSON message body.
        val api = answering<AssetsApi> { name ->
            if (name != "getOperationalHours") throw UnsupportedOperationException(name)
            if (!online) refused(503, """{"message":"Unavailable"}""")
            LiveChatHours().apply { displayHours = hours }
        }
        val service = LiveChatHoursService(api).injected()
        val model = HelpSettingsViewModel(LiveChatHoursRepositoryImpl(service, DispatcherProviderImpl()))
        val errors = mutableListOf<ViewError>()
        // The collector starts before any load, so the error from the second load is recorded.
        CoroutineScope(Dispatchers.Unconfined).launch { model.getViewErrors().collect { errors += it } }

        model.loadLiveChatHours()
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame requires the very object the API returned, not a copy.
        assertSame(hours, model.liveChatHours.value)
        assertEquals(0, errors.size)

        online = false
        model.loadLiveChatHours()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(hours, model.liveChatHours.value)
        assertEquals(1, errors.size)
    }
}
