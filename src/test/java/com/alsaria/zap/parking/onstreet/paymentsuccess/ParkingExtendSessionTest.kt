/*
 * Drives PaymentSuccessViewModel's paid extension of a running session against a scripted parking
 * API, and checks the extend request, the session result it emits and the polling that follows.
 * Each test builds a fresh model whose saved state holds the running session, a single one-hour
 * option and request reference ref-1. The API records every call in calls, answers
 * extendSessionParking with extended and getSessionParking with polled, and refuses with 503 when
 * polled is null or the method is anything else. Results, sheet openings and navigation actions
 * are gathered on a scope cancelled after each test, and time moves only as the main looper is
 * idled.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.model.Account
import app.remote.api.CirclesRepository
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.R
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import com.alsaria.zap.network.services.StreetParkingService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.hash
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.api.parking.StreetParkingApi
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.ExtendStreetParkingInput
import my.setel.client.model.parking.streetparking.FailedReason
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession
import my.setel.client.model.parking.streetparking.UnitDuration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppSharedPreference
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.TransactionsRepository
import testing.Calls
import testing.ThemeChoices
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.inline
import testing.injected
import testing.refused

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingExtendSessionTest {

    private val calls = Calls()
    /**
     * Shares parkingId and group id with parked but has a new referenceId, ref-2, so the tests can
     * tell the extension's reply from the running session.
     */
    private val extended = ResponseStreetParkingSession(parkingId = "ps-1", referenceId = "ref-2", compoundSessionGroupId = "g-1")
    /**
     * While null, getSessionParking is refused with 503; a test that wants a polled answer must
     * set this before calling model().
     */
    private var polled: ResponseStreetParkingSession? = null
    private val parked = ParkingUserSession(parkingId = "ps-1", referenceId = "ref-1", compoundSessionGroupId = "g-1")
    /**
     * Both the only duration option and the selected one; its value and displayedDuration are what
     * the extend input is expected to carry.
     */
    private val oneHour = DurationData(value = BigDecimal("1"), estimatedAmount = BigDecimal("0.80"), displayedDuration = DisplayedDuration(BigDecimal("1"), UnitDuration.HOUR))
    /**
     * Main.immediate starts each launched collector at once on the test's main thread, so it is
     * subscribed before processPayment runs.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val results = mutableListOf<Pair<ParkingUserSession, ResponseStreetParkingSession>>()

    /**
     * Cancels every collector launched on scope so none keeps running after its test.
     */
    @After
    fun tearDown() = scope.cancel()

    private fun model(): PaymentSuccessViewModel {
        val wallet = Wallet(id = "w1", balance = BigDecimal("20"), isActive = true)
        val model = PaymentSuccessViewModel(
            answering<WalletRepository> { name ->
                when (name) {
                    "observeWallet" -> flowOf(wallet)
                    "observeSelectedPaymentMethod" -> flowOf(null)
                    "observeWalletList", "observePaymentState" -> emptyFlow<Nothing>()
                    else -> null
                }
            },
            blank(AccountRepository::class.java, "badgeFlow" to flowOf(Account(accountId = "user-1", phone = "60123456789"))),
            answering<MaintenanceRepository> { MutableStateFlow(MaintenanceState()) },
            StreetParkingRepo(inline, StreetParkingService(api<StreetParkingApi>(calls) { name, _ -> if (name == "extendSessionParking") extended else if (name == "getSessionParking") polled ?: refused(503) else refused(503) }).injected()),
            blank(LocationRequester::class.java),
            answering<TransactionsRepository> { MutableStateFlow(false) },
            answering<CirclesRepository> { null },
            featureManager(),
            object : AppSharedPreference by ThemeChoices() {},
            SavedStateHandle(
                mapOf(
                    "parkingUserSession" to parked,
                    "durations" to arrayOf(oneHour),
                    "currentDurationDataSelected" to oneHour,
                    "checkInsufficientBalance" to false,
                    "reqReferenceId" to "ref-1",
                    "source" to ParkingOnStreetPaymentSuccessFragment.Source.PARKING_DETAIL,
                ),
            ),
        )
        // Started before the model is returned, so a result emitted during processPayment is
        // recorded in results.
        scope.launch { model.sessionResultEvents.collect { results += it } }
        return model
    }

    /**
     * Runs only the main-looper tasks that are due now; delayed steps such as later polls need
     * idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aRunningSessionIsExtendedByTheChosenDurationOnceThePinIsConfirmed() {
        val model = model()

        model.processPayment("123456")
        idle()

        val call = calls.of("extendSessionParking").single()
        // The first argument is the PIN followed by the account id from badgeFlow, "123456" +
        // "user-1", hashed with SHA-256.
        assertEquals("123456user-1".hash(HashAlgorithm.SHA256), call[0])
        val input = call[1] as ExtendStreetParkingInput
        // Group id comes from parked, and duration and display duration from oneHour.
        assertEquals(listOf("g-1", BigDecimal("1"), oneHour.displayedDuration), listOf(input.compoundSessionGroupId, input.duration, input.displayDuration))
        // Exactly one result, pairing the running session with the extension's reply.
        assertEquals(listOf(parked to extended), results)
        // Stops polling so no delayed poll outlives the test.
        model.cancelPolling()
    }

    @Test
    fun aPaymentStillUnsettledAfterFifteenSecondsOpensTheProcessingSheetUntilPollingIsCancelled() {
        val model = model()
        val sheetOpens = mutableListOf<Boolean>()
        scope.launch { model.balanceCheckEvents.collect { sheetOpens += it } }

        model.processPayment("123456")
        // 14 seconds in, nothing has opened; the next 2 seconds take it to 16, past the 15-second
        // mark the test name gives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14))
        assertEquals(emptyList<Boolean>(), sheetOpens)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(listOf(true), sheetOpens)
        // Polls are refused with 503 here, and the status reads PROCESSING while the sheet is
        // open.
        assertEquals(PaymentProcessingStatus.PROCESSING, model.paymentProcessingStatus.value)
        model.cancelPolling()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // After cancelPolling and 30 more seconds, only one retrieveSessionStatus call has been
        // recorded in all.
        assertEquals(1, calls.of("retrieveSessionStatus").size)
    }

    @Test
    fun aPolledSessionWithAFailedReasonClosesTheProcessingSheetAndSendsTheFailedScreenWithTheReason() {
        // A failed reason on the polled session is what should end processing as a failure.
        polled = extended.copy(failedReason = FailedReason.SETEL_PAYMENT_FAILED)
        val model = model()
        val sheet = mutableListOf<Boolean>()
        val screens = mutableListOf<SelectParkingLocationAction>()
        scope.launch { model.balanceCheckEvents.collect { sheet += it } }
        scope.launch { model.navigationFlow.collect { screens += it } }

        model.processPayment("123456")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // Within 5 seconds there is one poll, and it uses ref-1 from reqReferenceId, not the
        // extension's ref-2.
        assertEquals(listOf("ref-1"), calls.of("getSessionParking").map { it[0] })
        // A single false and no true: the failure comes before the 15-second mark, so the sheet is
        // only told to close.
        assertEquals(listOf(false), sheet)
        // SETEL_PAYMENT_FAILED becomes ShowFailed with the setel_payment_failed_message string.
        assertEquals(listOf(SelectParkingLocationAction.ShowFailed(R.string.setel_payment_failed_message)), screens)
        model.cancelPolling()
    }
}
