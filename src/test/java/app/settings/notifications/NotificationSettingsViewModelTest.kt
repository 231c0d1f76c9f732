/*
 * Tests the notification settings view model over a repository whose collaborators are set by
 * field name: an account API that throws on every call, an attributes API that logs each posted
 * attribute map and refuses it with a 400, and a flow of accounts. One test toggles a key and
 * checks what was posted, that one view error arrived and that loading ended. The other feeds a
 * series of accounts and reads whether email notifications count as enabled.
 */
package app.settings.notifications

import android.app.Application
import android.os.Looper
import app.model.Account
import com.alsaria.zap.manager.WorkSyncScheduler
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.network.services.AttributesService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.GsonJsonConverter
import com.alsaria.zap.utils.UniqueIdGenerator
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.api.attributes.AttributesApi
import my.setel.client.model.attributes.SetAttributesRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.blank
import testing.quietAnalytics
import testing.refused

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSettingsViewModelTest {

    /**
     * Attribute maps sent to postAttributes, in the order they were sent.
     */
    private val posted = mutableListOf<Map<String, Any>>()

    /**
     * badges defaults to an empty flow, so the model sees no account at all.
     */
    private fun model(badges: Flow<Account?> = flowOf()): NotificationSettingsViewModel {
        val converter = GsonJsonConverter(Gson())
        // Every account call fails with an IllegalStateException, so anything the model loads from
        // the account API fails as well.
        val offline = AccountApiService(answering<AccountsApi> { throw IllegalStateException("offline") }, blank(UniqueIdGenerator::class.java), "device-1")
            .apply { application = RuntimeEnvironment.getApplication(); jsonConverter = converter }
        // The attributes API is a dynamic proxy; any method other than postAttributes throws, so
        // the test fails if the model calls something else.
        val attributesApi = Proxy.newProxyInstance(AttributesApi::class.java.classLoader, arrayOf(AttributesApi::class.java)) { _, method, args ->
            if (method.name != "postAttributes") throw UnsupportedOperationException(method.name)
            posted += (args[0] as SetAttributesRequest).attributes
            refused(400, """{"message":"Attributes are read-only"}""")
        } as AttributesApi
        val attributes = AttributesService(attributesApi).apply { application = RuntimeEnvironment.getApplication(); jsonConverter = converter }
        val accounts = blank(
            AccountRepository::class.java,
            "accountApiService" to offline,
            "attributesService" to attributes,
            "badgeFlow" to badges,
        )
        val analytics = quietAnalytics()
        // Idling the main looper right after construction lets whatever the model starts on
        // creation settle before a test attaches its collectors.
        return NotificationSettingsViewModel(accounts, analytics, blank(WorkSyncScheduler::class.java))
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun aToggleTheServerRefusesSendsOnlyItsAttributeAndShowsTheError() {
        val model = model()
        val errors = mutableListOf<ViewError>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.getViewErrors().collect { errors += it } }

        model.updateEvent(ReachNotificationKey.PushMarketingMobile, true)
        shadowOf(Looper.getMainLooper()).idle()

        // Only the toggled key is posted, as its attribute name mapped to the new value.
        assertEquals(listOf(mapOf("reach_notification_push_marketing_mobile" to true)), posted)
        // Exactly one error arrives, from the refused attributes call.
        assertEquals(1, errors.size)
        // Loading is back to false after the failure.
        assertFalse(model.getLoadingEvent().value)
    }

    @Test
    fun emailNotificationsReadOnOnlyForAVerifiedSubscribedEmail() {
        fun account(verified: Boolean, subscribed: Boolean) =
            Account(accountId = "user-1", phone = "60123456789", emailVerified = verified, emailSubscriptionStatus = subscribed)
        // Four accounts go in and three values come out, so the leading null account produces no
        // value.
        val model = model(flowOf(null, account(true, true), account(true, false), account(false, true)))

        // Only a verified and subscribed email reads true; either flag false reads false.
        assertEquals(listOf(true, false, false), runBlocking { model.notificationsEnabled.toList() })
    }
}
