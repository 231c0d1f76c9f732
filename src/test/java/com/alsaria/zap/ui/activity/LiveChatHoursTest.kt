package com.alsaria.zap.ui.activity

import android.app.Application
import app.support.chat.ZendeskChatManager
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import java.time.DayOfWeek
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.model.assets.LiveChatHours
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.LiveChatHoursRepository
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.MaintenanceStatusSource
import testing.answering
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveChatHoursTest {

    /** A navigation host given the operational hours, and the rest, that the component would inject. */
    class Host : NavigationHostActivity() {
        override fun injectOnce() {
            maintenanceStatusSource = answering<MaintenanceStatusSource> { MutableStateFlow(false) }
            maintenanceRepository = answering<MaintenanceRepository> { MutableStateFlow(MaintenanceState()) }
            liveChatHoursRepository = answering<LiveChatHoursRepository> { Either.Value(hours) }
            accountRepository = blank(AccountRepository::class.java, "badgeState" to MutableStateFlow(null))
            // A chat manager that has no visitor yet: the chat reports that and shows no screen.
            zendeskChatManager = blank(ZendeskChatManager::class.java)
        }
    }

    companion object {
        lateinit var hours: LiveChatHours
        private val debugLogging = CrashReporter::class.java.getDeclaredField("debugLogging").apply { isAccessible = true }
    }

    private val zone = TimeZone.getDefault()

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        debugLogging.setBoolean(null, false)
    }

    private fun chatOpenedWith(operationalHours: List<LiveChatHours.OperationalHours>): Host {
        // The hours are read on the local clock: in a zone where it is now about noon, no window
        // edge falls within the test.
        TimeZone.setDefault(SimpleTimeZone((12 - ZonedDateTime.now(ZoneOffset.UTC).hour) * 3_600_000, "noon"))
        // The crash reports of the chat without a visitor go nowhere here (no Firebase app).
        debugLogging.setBoolean(null, true)
        hours = LiveChatHours().apply {
            description = "Daily, 8am to 10pm"
            this.operationalHours = operationalHours.toTypedArray()
        }
        return Robolectric.buildActivity(Host::class.java).setup().get().apply { startLiveChat(ZendeskChatTag.DEFAULT) }
    }

    @Test
    fun outsideTheHoursTheAfterHoursScreenOpensAndWithinThemItDoesNot() {
        val started = shadowOf(chatOpenedWith(emptyList())).nextStartedActivity
        assertEquals(LiveChatAfterHoursActivity::class.java.name, started.component?.className)
        assertEquals("Daily, 8am to 10pm", started.getStringExtra("extra_description"))

        // Whole days (00:00 to 23:59) on every day of the week, named in capitals.
        val allWeek = DayOfWeek.entries.map { LiveChatHours.OperationalHours().apply { day = it.name } }
        assertNull(shadowOf(chatOpenedWith(allWeek)).nextStartedActivity)
    }
}
