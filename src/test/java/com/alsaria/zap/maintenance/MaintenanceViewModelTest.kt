/*
 * Builds a MaintenanceViewModel from a system MaintenanceState and a map of stored feature-flag
 * values, and reads the first UiState it emits. FeatureManager gets its variables from the
 * appVariablesDao set on a blank CartRepo, and that DAO answers each key with the map's value
 * wrapped as an AppVariable. The tests check which outage title and message are shown, and whether
 * the first field of UiState lets the user in.
 */
package com.alsaria.zap.maintenance

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.featureflags.FeatureFlag
import app.model.AppVariable
import app.support.chat.ZendeskChatManager
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.utils.GsonJsonConverter
import com.alsaria.zap.utils.locale.AppLanguage
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import my.setel.client.model.variables.AppVariableContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.MaintenanceAnnouncement
import repository.MaintenanceRepository
import repository.MaintenanceState
import testing.answering
import testing.blank
import testing.storedVariables

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaintenanceViewModelTest {

    /**
     * Title and message are keyed by language, and only "en" is given. This matches the English
     * set in the SavedStateHandle below.
     */
    private fun outage(title: String, message: String) = mapOf("title" to mapOf("en" to title), "message" to mapOf("en" to message))

    /**
     * The login outage flag is present but empty, so only the total outage supplies text.
     */
    private val noLoginOutage = FeatureFlag.APP_LOGIN_REGISTRATION_OUTAGE.key to emptyMap<String, Any>()

    /**
     * A key missing from flags gives a flow of null, meaning no stored variable.
     */
    private fun stored(flags: Map<String, Any>) = storedVariables { key -> flowOf(flags[key]?.let { AppVariable(key, AppVariableContent(key, it)) }) }

    private fun state(system: MaintenanceState, flags: Map<String, Any>): MaintenanceViewModel.UiState {
        val features = FeatureManager(
            RuntimeEnvironment.getApplication(),
            GsonJsonConverter(Gson()),
            blank(CartRepo::class.java, "appVariablesDao" to stored(flags)),
        )
        val model = MaintenanceViewModel(
            answering<MaintenanceRepository> { MutableStateFlow(system) },
            features,
            blank(AccountRepository::class.java, "badgeState" to MutableStateFlow(null)),
            blank(ZendeskChatManager::class.java),
            SavedStateHandle(mapOf("appLanguage" to AppLanguage.English)),
        )
        // The five-second timeout makes a uiState that never emits fail the test instead of
        // hanging it.
        return runBlocking { withTimeout(5_000) { model.uiState.first() } }
    }

    @Test
    fun theLoginOutageTextWinsOverTheTotalOutageAndKeepsTheAppLocked() {
        val state = state(
            MaintenanceState(),
            mapOf(
                FeatureFlag.TotalOutage.key to outage("All down", "Everything is down"),
                FeatureFlag.APP_LOGIN_REGISTRATION_OUTAGE.key to outage("Login down", "Sign-in is paused"),
            ),
        )

        // Both flags carry text and the login outage's text is shown. The first field is false, so
        // the app stays locked.
        assertEquals(MaintenanceViewModel.UiState(false, "Login down", "Sign-in is paused"), state)
    }

    @Test
    fun aBlankOutageMessageFallsBackToTheAnnouncementAndOnlyAClearSystemLetsTheUserIn() {
        val announcement = MaintenanceState(isGlobalLocker = true, announcement = MaintenanceAnnouncement(text = "Upgrade until 6am"))
        // The total outage has a title but no message, so the message comes from the announcement.
        val titleOnly = mapOf(FeatureFlag.TotalOutage.key to mapOf("title" to mapOf("en" to "Upgrade")), noLoginOutage)

        assertEquals(MaintenanceViewModel.UiState(false, "Upgrade", "Upgrade until 6am"), state(announcement, titleOnly))
        val clear = mapOf(FeatureFlag.TotalOutage.key to emptyMap<String, Any>(), noLoginOutage)
        // With empty outage flags and a default MaintenanceState, the app opens (true) and shows
        // empty strings.
        assertEquals(MaintenanceViewModel.UiState(true, "", ""), state(MaintenanceState(), clear))
    }
}
