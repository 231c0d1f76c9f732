/*
 * Exercises the trusted-device approval view model with an AccountsApi proxy. The proxy records
 * each approval as device id, request id and status, and each history fetch as history. The
 * request reaches the model through SavedStateHandle with an expiry chosen per test. The events
 * helper gathers the approved, submitted and cancel-request flows into one labelled list, so a
 * test can check both which event fired and how often.
 */
package com.alsaria.zap.auth.trusteddevice

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.UniqueIdGenerator
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.model.accounts.DeviceStatusInput
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.TrustedDevicesHistoryResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank
import testing.injected

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrustedDeviceApprovalViewModelTest {

    /**
     * Every model built in a test shares this list, so the first test sees the approving and
     * declining calls together.
     */
    private val calls = mutableListOf<String>()

    private fun model(expiredAt: Date?): TrustedDeviceApprovalViewModel {
        val api = Proxy.newProxyInstance(AccountsApi::class.java.classLoader, arrayOf(AccountsApi::class.java)) { _, method, args ->
            when (method.name) {
                "approveDeviceRequest" -> calls += "${args[0]} ${args[1]} ${(args[2] as DeviceStatusInput).status}"
                "getUserDeviceHistory" -> calls += "history"
                else -> throw UnsupportedOperationException(method.name)
            }
            // Every handled call, approvals included, answers with an empty history response.
            TrustedDevicesHistoryResponse()
        } as AccountsApi
        // The assertions show this id arriving as the first argument of approveDeviceRequest.
        val service = AccountApiService(api, blank(UniqueIdGenerator::class.java), "this-phone").injected()
        val repo = blank(
            AccountRepository::class.java,
            "accountApiService" to service,
            "trustedDevicesHistory" to MutableStateFlow(TrustedDevicesHistoryResponse()),
        )
        // The request id req-1 is what approveDeviceRequest receives as its second argument.
        return TrustedDeviceApprovalViewModel(repo, SavedStateHandle(mapOf("deviceRequest" to ItemTrustedDeviceHistory(expiredAt = expiredAt, id = "req-1"))))
    }

    private fun events(model: TrustedDeviceApprovalViewModel): MutableList<String> = mutableListOf<String>().also { seen ->
        CoroutineScope(Dispatchers.Unconfined).launch { model.getApproved().collect { seen += "approved" } }
        CoroutineScope(Dispatchers.Unconfined).launch { model.getSubmitted().collect { seen += "submitted" } }
        CoroutineScope(Dispatchers.Unconfined).launch { model.getCancelRequests().collect { seen += "cancelled" } }
    }

    @Test
    fun approvingSendsTheDecisionForThisRequestAndDecliningAlsoRefreshesTheList() {
        // An expiry a minute ahead keeps the countdown from cancelling the request during the
        // test.
        val inAMinute = Date(System.currentTimeMillis() + 60_000)
        val approving = model(inAMinute)
        val approvedEvents = events(approving)
        approving.submitDecision(true)
        val declining = model(inAMinute)
        val declinedEvents = events(declining)
        declining.submitDecision(false)
        // One idle runs the work of both models. The expected list puts the approval first, then
        // the decline, then the history refresh that only the decline triggers.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("this-phone req-1 APPROVED", "this-phone req-1 DECLINED", "history"), calls)
        assertEquals(listOf("approved"), approvedEvents)
        assertEquals(listOf("submitted"), declinedEvents)
    }

    @Test
    fun aRequestPastItsExpiryIsCancelledOnce() {
        // The request is already ten seconds past its expiry when the model is built.
        val model = model(Date(System.currentTimeMillis() - 10_000))
        val seen = events(model)
        // Advances the looper clock three seconds, so the countdown ticks several times, yet the
        // cancel must fire only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(listOf("cancelled"), seen)
        assertEquals(true, model.getCountdownState().value < 0)
    }
}
