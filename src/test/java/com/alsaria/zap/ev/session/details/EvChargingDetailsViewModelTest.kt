/*
 * Tests the EV charging details view model against two proxies: a session store that publishes a
 * charging state when it is read, and a wallet repository with an empty list and a zero balance.
 * One test follows refreshSession from the store's active id to the station, point, connector and
 * rate fields the model exposes, then checks that the elapsed-time events tick once a second. The
 * other checks that the retry count allows exactly one retry until it is reset. Dependencies that
 * these paths never touch are built without running their constructors.
 */
package com.alsaria.zap.ev.session.details

import android.app.Application
import android.os.Looper
import app.evcharging.EvChargingStatus
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.ErrorBodyParser
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import my.setel.client.model.ev_charging.Station
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.EvChargingSessionState
import repository.EvChargingSessionStore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvChargingDetailsViewModelTest {

    /**
     * Each field asserted in the first test comes from this session.
     */
    private val session = ReadEvChargingSessionSuccess(
        id = "session-1",
        station = Station(name = "Setel EV Hub", vendorType = "chargev", latitude = 3.1, longitude = 101.6),
        chargingPointLabel = "CP 2",
        connectorName = "CCS2",
        billingRate = "RM1.20/kWh",
    )
    /**
     * Starts with a default state. readSession replaces it with a Charging state, which
     * sessionState must end up showing.
     */
    private val state = MutableStateFlow(EvChargingSessionState())
    private val readIds = mutableListOf<Any?>()

    /** The store answers the active session's id and, when it is read, publishes it as charging. */
    private val store = Proxy.newProxyInstance(
        EvChargingSessionStore::class.java.classLoader,
        arrayOf(EvChargingSessionStore::class.java),
    ) { _, method, args ->
        when (method.name) {
            "observeSessionState" -> state
            "getSessionId" -> "session-1"
            "readSession" -> {
                // Records the id that readSession receives, which must be the one getSessionId
                // answers.
                readIds += args[0]
                state.value = EvChargingSessionState(EvChargingStatus.Charging, session)
                Either.Value(session)
            }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as EvChargingSessionStore

    /**
     * Only the two observe methods are answered; any other wallet call throws
     * UnsupportedOperationException.
     */
    private val wallets = Proxy.newProxyInstance(
        WalletRepository::class.java.classLoader,
        arrayOf(WalletRepository::class.java),
    ) { _, method, _ ->
        when (method.name) {
            "observeWalletList" -> flowOf(emptyList<Any>())
            "observeBalance" -> MutableStateFlow(BigDecimal.ZERO)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as WalletRepository

    /** Neither path below tracks an event, so the analytics manager is never called. */
    private fun untouchedAnalytics(): AnalyticManager = allocate(AnalyticManager::class.java)

    /**
     * Creates an instance through the JDK's internal allocateInstance. This skips every
     * constructor and leaves all fields at their JVM defaults (null, zero, false), so the object
     * only works where none of its state is read.
     */
    private fun <T> allocate(type: Class<T>): T {
        val unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = unsafeField.get(null)
        @Suppress("UNCHECKED_CAST")
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }

    /** The feature manager over the app's empty flag store: the roaming-fee copy reads as absent. */
    private fun features(): FeatureManager = FeatureManager(
        RuntimeEnvironment.getApplication(),
        Proxy.newProxyInstance(ErrorBodyParser::class.java.classLoader, arrayOf(ErrorBodyParser::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as ErrorBodyParser,
        allocate(CartRepo::class.java),
    )

    @Test
    fun refreshingReadsTheActiveSessionAndTheTimerCountsUpFromItsElapsedTime() {
        val model = EvChargingDetailsViewModel(store, wallets, untouchedAnalytics(), features())

        // idle() runs every main looper task that is already due, without moving the clock.
        model.refreshSession()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>("session-1"), readIds)
        assertEquals(EvChargingStatus.Charging, model.sessionState.value.status)
        assertEquals("Setel EV Hub", model.stationName)
        assertEquals("CP 2", model.chargingPointLabel)
        assertEquals("CCS2", model.connectorName)
        assertEquals("RM1.20/kWh", model.billingRate)

        // 3661 s = 3600 + 60 + 1, so the first event is 1 h, 1 min, 1 s.
        model.updateRemainingTime(3661)
        shadowOf(Looper.getMainLooper()).idle()
        // single() also proves that the events flow keeps only the latest elapsed time in its
        // replay cache.
        assertEquals(EvChargingDetailsViewModel.ElapsedTime(1, 1, 1), model.events.replayCache.single())
        // One more second of clock time gives 1 h 1 min 2 s, so the timer counts up from the given
        // value, not down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(EvChargingDetailsViewModel.ElapsedTime(1, 1, 2), model.events.replayCache.single())
    }

    @Test
    fun oneStopRetryIsOfferedUntilTheRetriesAreReset() {
        val model = EvChargingDetailsViewModel(store, wallets, untouchedAnalytics(), features())

        assertTrue(model.canRetry())
        // A single increment is enough to refuse further retries, so exactly one retry is offered.
        model.incrementRetries()
        assertFalse(model.canRetry())
        model.resetRetries()
        assertTrue(model.canRetry())
    }
}
