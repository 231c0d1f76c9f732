/*
 * Builds a real FeatureManager over app variables in which only the guest inbox flag is set,
 * holding two messages. It then checks that GuestHomeViewModel counts both messages as unread and
 * that reading the first lowers the count to one.
 */
package com.alsaria.zap.guestmode.home

import android.app.Application
import android.os.Looper
import app.featureflags.FeatureFlag
import app.model.AppVariable
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import java.time.Duration
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.variables.AppVariableContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank
import testing.storedVariables

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestHomeViewModelTest {

    /** Two guest inbox messages, stored as the app keeps the flag. */
    private val stored = storedVariables { key ->
        flowOf(
            if (key == FeatureFlag.APP_GUEST_INBOX_MESSAGES_CONTENT.key) AppVariable(key, AppVariableContent(key, listOf(mapOf("link" to "welcome"), mapOf("link" to "promo")))) else null,
        )
    }

    @Test
    fun aGuestReadingAMessageLowersTheUnreadCount() {
        // The CartRepo is made by blank with only appVariablesDao set, so the feature manager
        // reads its flags from the stored variables above.
        val features = FeatureManager(RuntimeEnvironment.getApplication(), GsonJsonConverter(Gson()), blank(CartRepo::class.java, "appVariablesDao" to stored))
        val model = GuestHomeViewModel(features)
        val looper = shadowOf(Looper.getMainLooper())
        // Idling lets the model load the messages from the flag before the first count is checked.
        looper.idle()
        assertEquals(2, model.unreadCount.value)

        model.markMessageRead(model.messages.value.first())
        // idleFor advances the looper clock as well as running tasks, so anything the read
        // schedules within 400 ms runs before the checks.
        looper.idleFor(Duration.ofMillis(400))

        // Only the message that was read, "welcome", is marked read, and the order of the messages
        // is kept.
        assertEquals(listOf("welcome" to true, "promo" to false), model.messages.value.map { it.link to it.isRead })
        assertEquals(1, model.unreadCount.value)
    }
}
