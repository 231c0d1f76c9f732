/*
 * Checks the edit-phone view model's identity check of the old number, its limit on attempts, and
 * the input rules for a new phone number and IC. `model()` wires the view model to an accounts API
 * built as a reflection proxy that answers only `verifyOldNumberIdentity`. Each request body is
 * recorded in `sent`, and the proxy turns to a 400 refusal while `refuse` is set. The view model
 * is seeded with an account phone and has its profile events and view errors collected into lists,
 * so tests read them straight after idling the main looper.
 */
package com.alsaria.zap.profile.editphone

import android.app.Application
import android.os.Looper
import app.phone.PhoneSubmitViewModel
import com.alsaria.zap.Constants.UserProfileFlowState
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.UniqueIdGenerator
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.model.accounts.ChangeMobileNumberDto
import my.setel.client.model.accounts.ReadAccountSuccess
import my.setel.client.model.accounts.UserDevicesResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferenceStore
import testing.blank
import testing.injected
import testing.quietAnalytics
import testing.refused

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditPhoneViewModelTest {

    /**
     * Every `ChangeMobileNumberDto` passed to `verifyOldNumberIdentity`, in call order.
     */
    private val sent = mutableListOf<ChangeMobileNumberDto>()
    /**
     * Read on each proxied call, so setting it before `model()` makes every verification answer
     * with the refusal.
     */
    private var refuse = false
    /**
     * Profile flow states and view errors from the model, collected as they are emitted.
     */
    private val events = mutableListOf<UserProfileFlowState>()
    private val errors = mutableListOf<ViewError>()

    private fun model(): EditPhoneViewModel {
        // Any other API method throws `UnsupportedOperationException` carrying its name, so an
        // unexpected call fails the test.
        val api = Proxy.newProxyInstance(AccountsApi::class.java.classLoader, arrayOf(AccountsApi::class.java)) { _, method, args ->
            if (method.name != "verifyOldNumberIdentity") throw UnsupportedOperationException(method.name)
            sent += args[0] as ChangeMobileNumberDto
            if (refuse) refused(400, """{"message":"Wrong IC"}""")
            Unit
        } as AccountsApi
        // The service gets the proxy, a blank id generator and a fixed device id; `injected()` is
        // applied before the repository uses it.
        val service = AccountApiService(api, blank(UniqueIdGenerator::class.java), "device-1").injected()
        // The repository receives its API service, device list, device id and badge state as named
        // fields.
        val accounts = blank(
            AccountRepository::class.java,
            "accountApiService" to service,
            "userDevices" to MutableStateFlow(UserDevicesResponse()),
            "deviceId" to "device-1",
            "badgeState" to MutableStateFlow(null),
        )
        val analytics = quietAnalytics()
        return EditPhoneViewModel(
            accounts,
            PhoneSubmitViewModel(accounts, blank(FeatureManager::class.java)),
            blank(PreferenceStore::class.java),
            analytics,
        ).apply {
            // The account phone seeded here is the number that verification must send as the old
            // number.
            accountState.value = ReadAccountSuccess(id = "user-1", phone = "60123456789")
            // Unconfined collectors record events and errors synchronously, without needing a
            // looper pass.
            CoroutineScope(Dispatchers.Unconfined).launch { profileEventsFlow.collect { events += it } }
            CoroutineScope(Dispatchers.Unconfined).launch { getViewErrors().collect { errors += it } }
        }
    }

    /**
     * Enters the IC, starts verification and idles the main looper so the call and its result are
     * handled before returning.
     */
    private fun EditPhoneViewModel.verify(nric: String) {
        setNricInput(nric)
        verifyOldNumberIdentity()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theOldNumberIsVerifiedWithTheAccountPhoneAndTheIc() {
        val model = model()

        model.verify("900101145678")

        // The request pairs the account's phone with the entered IC exactly as typed.
        assertEquals(listOf(ChangeMobileNumberDto("60123456789", "900101145678")), sent)
        assertEquals(listOf(UserProfileFlowState.VERIFY_OLD_NUMBER_IDENTITY_SUCCESS), events)
        assertFalse(model.getLoadingEvent().value)
    }

    @Test
    fun onlyTheFailureThatUsesTheLastAttemptShowsAnError() {
        refuse = true
        val model = model()

        // Two refusals leave one attempt and show no error.
        repeat(2) { model.verify("900101145678") }
        assertEquals(1, model.remainingAttemptsState.value)
        assertTrue(errors.isEmpty())
        // The third refusal, which uses the last attempt, emits exactly one view error and no
        // success event.
        model.verify("900101145678")
        assertEquals(1, errors.size)
        assertTrue(events.isEmpty())
    }

    @Test
    fun onlyADifferentValidPhoneAndATwelveDigitIcCanBeSubmitted() {
        val model = model()
        // Each helper sets the input and then reads the current value of the matching submittable
        // flow.
        fun phone(value: String) = model.setPhoneInput(value).let { runBlocking { model.phoneSubmittable.first() } }
        fun nric(value: String) = model.setNricInput(value).let { runBlocking { model.nricSubmittable.first() } }

        // This is the account's own number in a local, punctuated form, so it counts as valid yet
        // cannot be submitted.
        assertFalse(phone("012-345 6789"))
        assertTrue(model.phoneValidState.value)
        // Too short to be a phone number, so it is marked invalid as well as not submittable.
        assertFalse(phone("01234"))
        assertFalse(model.phoneValidState.value)
        assertTrue(phone("019-876 5432"))

        // An IC with dashes is not accepted, so only the twelve-digit form passes.
        assertFalse(nric("900101-14-5678"))
        assertFalse(model.nricValidState.value)
        // An empty IC is not submittable, but the valid state stays true.
        assertFalse(nric(""))
        assertTrue(model.nricValidState.value)
        assertTrue(nric("900101145678"))
    }
}
