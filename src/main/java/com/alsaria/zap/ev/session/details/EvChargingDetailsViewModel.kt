package com.alsaria.zap.ev.session.details

import androidx.lifecycle.viewModelScope
import app.evcharging.EvChargingStatus
import app.featureflags.FeatureFlag
import app.roaming.RoamingFeeCopy
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.EvChargingEvent
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.repo.WalletRepository
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import my.setel.client.model.ev_charging.PriceComponent
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import repository.EvChargingSessionState
import repository.EvChargingSessionStore

/**
 * The charging session in progress: what EvChargingDetailsFragment and its stop-error sheet read.
 * The station, charger and rate come from the session that the
 * store holds; the timer counts up from the session's elapsed seconds.
 */
class EvChargingDetailsViewModel @Inject constructor(
    private val evChargingRepo: EvChargingSessionStore,
    private val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager,
) : BaseViewModel() {

    data class ElapsedTime(val hours: Long, val minutes: Long, val seconds: Long)

    val sessionState: StateFlow<EvChargingSessionState> = evChargingRepo.observeSessionState()

    private val session: ReadEvChargingSessionSuccess? get() = sessionState.value.body

    val stationName: String get() = session?.station?.name.orEmpty()
    val chargingPointLabel: String get() = session?.chargingPointLabel.orEmpty()
    val connectorName: String get() = session?.connectorName.orEmpty()
    val billingRate: String get() = session?.billingRate.orEmpty()
    val vendorType: String get() = session?.station?.vendorType.orEmpty()
    val priceComponents: List<PriceComponent> get() = session?.priceComponents.orEmpty()

    /** The session with the roaming fee copy that the pricing sheet shows after the station's fee. */
    internal val sessionWithDisclaimer: Flow<Pair<EvChargingSessionState, RoamingFeeCopy?>> = combine(
        sessionState,
        featureManager.observeValue(FeatureFlag.APP_EV_CHARGING_ROAMING_FEE_COPY, null, RoamingFeeCopy::class.java),
    ) { state, copy -> state to copy }

    // A topup is started from the topup screens; nothing on this screen starts one.
    private val mutableProcessing = MutableStateFlow(false)
    val processing: StateFlow<Boolean> = mutableProcessing.asStateFlow()

    private val mutableTopupEvents = MutableSharedFlow<TopupCardData>()
    val topupEvents: SharedFlow<TopupCardData> = mutableTopupEvents.asSharedFlow()

    /** The wallets, the wallet balance, and whether the chosen wallet is a card. */
    val walletsFlow: Flow<Triple<List<Wallet>, BigDecimal, Boolean>> = combine(
        walletRepo.observeWalletList().filterNotNull(),
        walletRepo.observeBalance(),
    ) { wallets, balance ->
        Triple(wallets, balance, wallets.firstOrNull { it.isActive }?.isCard == true)
    }

    private val mutableEvents = MutableSharedFlow<ElapsedTime>(replay = 1)
    val events: SharedFlow<ElapsedTime> = mutableEvents.asSharedFlow()

    private var timerJob: Job? = null
    private var stopRetries = 0

    fun refreshSession() {
        viewModelScope.launch {
            val sessionId = session?.id ?: evChargingRepo.getSessionId() ?: return@launch
            evChargingRepo.readSession(sessionId)
        }
    }

    /** Restarts the timer from the session's elapsed seconds, ticking once a second. */
    fun updateRemainingTime(elapsedSeconds: Long) {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            var elapsed = elapsedSeconds
            while (true) {
                mutableEvents.emit(ElapsedTime(elapsed / 3600, elapsed % 3600 / 60, elapsed % 60))
                delay(1000L)
                elapsed++
            }
        }
    }

    fun stopSessionWithTracking() {
        val current = session ?: return
        val sessionId = current.id ?: return
        analyticManager.trackEventModel(
            EvChargingEvent.SessionClickStopCharging(
                attempt = stopRetries + 1,
                placeId = current.station?.id,
                placeName = current.station?.name,
                providerType = current.station?.vendorType,
                sessionId = sessionId,
            ),
        )
        evChargingRepo.updateSessionStatus(EvChargingStatus.Stopping, current)
        viewModelScope.launch {
            if (evChargingRepo.stopSession(sessionId) is com.alsaria.zap.model.Either.Failure) {
                evChargingRepo.updateSessionStatus(EvChargingStatus.StopFailed, current)
            }
        }
    }

    // One more stop attempt is offered after a failed stop (guess: the error sheet's two states).
    fun canRetry(): Boolean = stopRetries < MAX_STOP_RETRIES

    fun incrementRetries() {
        stopRetries++
    }

    fun resetRetries() {
        stopRetries = 0
    }

    companion object {
        private const val MAX_STOP_RETRIES = 1
    }
}
