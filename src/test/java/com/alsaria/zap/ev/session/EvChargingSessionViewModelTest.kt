/*
 * Drives the EV charging session view model through its PIN step against a reflection proxy of the
 * session store, a stubbed station repository and a wallet lookup, moving the Robolectric main
 * looper's clock forward to see when a session request goes out. The proxy records each
 * createSession input and each status update in lists that the tests assert on. Three cases are
 * covered: only the last PIN within the pause is sent, a shared wallet's circle fields reach the
 * request, and cancelling before the pause ends sends nothing and throws nothing.
 */
package com.alsaria.zap.ev.session

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.evcharging.EvChargingStatus
import com.alsaria.zap.db.model.EvStation
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.ev.session.select.ConnectorTypeItem
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.EvChargingRepository
import com.alsaria.zap.repo.WalletRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.model.ev_charging.ChargingPointDto
import my.setel.client.model.ev_charging.CreateSessionEvChargingInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.EvChargingSessionState
import repository.EvChargingSessionStore
import testing.answering
import testing.blank
import testing.featureManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvChargingSessionViewModelTest {

    /**
     * Every input passed to createSession, in call order; an empty list means no session was
     * requested.
     */
    private val created = mutableListOf<CreateSessionEvChargingInput>()
    private val statuses = mutableListOf<EvChargingStatus>()
    /**
     * Read by model()'s wallet lambda on each getDefaultWallet call, not when the view model is
     * built, so a test that reassigns it before calling model() changes which wallet the request
     * uses.
     */
    private var wallet = Wallet(id = "wallet-1")
    /**
     * Returned for every observeSessionState call, so all observers share this one flow.
     */
    private val state = MutableStateFlow(EvChargingSessionState())

    /**
     * Any store method besides the four named below throws UnsupportedOperationException, so an
     * unexpected call surfaces instead of quietly returning null. createSession records its input
     * and then answers a failure, so the tests check what was sent, not whether a session started.
     */
    private val store = Proxy.newProxyInstance(
        EvChargingSessionStore::class.java.classLoader,
        arrayOf(EvChargingSessionStore::class.java),
    ) { _, method, args ->
        when (method.name) {
            "observeSessionState" -> state
            "observeSessionPair" -> MutableStateFlow<Pair<String?, String?>?>(null)
            "updateSessionStatus" -> statuses.add(args[0] as EvChargingStatus)
            "createSession" -> created.add(args[0] as CreateSessionEvChargingInput).let { Either.Failure(DomainError.UnknownError) }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as EvChargingSessionStore

    private val stations = blank(
        EvChargingRepository::class.java,
        "selectedStation" to blank(EvStation::class.java, "id" to "station-1"),
        "selectedChargingPoint" to blank(ChargingPointDto::class.java, "id" to "point-2", "label" to "CP 2"),
        "selectedConnectorType" to ConnectorTypeItem(id = "connector-3"),
        "selectedPrice" to BigDecimal("30"),
    )

    /**
     * Builds a fresh view model on each call; its wallet repository answers only getDefaultWallet
     * and throws for any other method.
     */
    private fun model() = EvChargingSessionViewModel(
        store,
        stations,
        blank(EvChargingStatusFetcher::class.java),
        answering<WalletRepository> { name -> if (name == "getDefaultWallet") wallet else throw UnsupportedOperationException(name) },
        featureManager(),
        SavedStateHandle(),
    )

    /**
     * idleFor moves the main looper's clock forward by the given seconds and runs every task that
     * falls due within that span, which is how the tests step through the PIN pause.
     */
    private fun pause(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun onlyTheLastPinWithinThePauseStartsASessionAtTheChosenConnector() {
        val model = model()

        // Timeline: the first PIN goes in at 0 s and the second at 2 s. At 5 s, 3 s after the last
        // PIN, nothing has been sent. At 6 s one request has been sent. So the send fires between
        // 3 and 4 s after the last PIN, and the first PIN is never sent.
        model.submitPin("111111")
        pause(2)
        model.submitPin("123456")
        pause(3)
        assertEquals(emptyList<Any>(), created)
        pause(1)

        assertEquals(
            listOf(CreateSessionEvChargingInput(
                pin = "123456", stationId = "station-1", chargingPointId = "point-2", chargingPointLabel = "CP 2",
                connectorId = "connector-3", paymentProvider = "wallet",
            )),
            created,
        )
        // Idle comes first, then one Submitting for each submitPin call, then a single Processing
        // for the one request that went out.
        assertEquals(listOf(EvChargingStatus.Idle, EvChargingStatus.Submitting, EvChargingStatus.Submitting, EvChargingStatus.Processing), statuses)
    }

    @Test
    fun aSharedSmartpayWalletPaysAsSmartpayForItsCircle() {
        wallet = Wallet(id = "wallet-2", type = WalletType.SETEL_SHARE, ownerWalletType = WalletType.SMARTPAY, circleOwnerId = "owner-1", circleId = "circle-1")
        val model = model()

        model.submitPin("123456")
        pause(4)

        // single() also fails if the pause produced more than one request.
        val input = created.single()
        assertEquals("smartpay", input.paymentProvider)
        // The circle flag, wallet id, owner id, circle id and the repository's selected price of
        // 30 must all reach the request.
        assertEquals(listOf(true, "wallet-2", "owner-1", "circle-1", BigDecimal("30")),
            listOf(input.isCircleTransaction, input.paymentMethodId, input.circleOwnerId, input.circleId, input.amount))
    }

    @Test
    fun cancellingDuringThePinPauseSendsNothingAndDoesNotCrash() {
        val model = model()
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Collects anything thrown to this thread's uncaught handler, where an exception from a
        // cancelled step would otherwise go. The previous handler is restored in finally so later
        // tests keep it.
        thread.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // Both cancel calls come before the 4 s pause that would otherwise let the request go
            // out.
            model.submitPin("123456")
            model.cancelPolling()
            model.cancelSession()
            pause(4)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }

        // One assertion covers both lists: the sum is empty only if nothing crashed and no request
        // was sent.
        assertEquals(emptyList<Any>(), crashes + created)
    }
}
