/*
 * Backs an off-street parking summary screen by merging the repository's active session stream,
 * the wallets that match the session's payment method, a fetched location summary and two feature
 * flags into one UI state. The notification in that state gives lane disruption priority over a
 * fee query that is temporarily unavailable. Polling refreshes the active session at a fixed
 * interval, and each successful refresh fetches the location summary for that session's location,
 * which flows through summaryState into the UI state. Exit and extend requests read the current
 * session once and push it with a reason onto shared flows that the screen collects.
 */
package com.alsaria.zap.parking.offstreet.sumarypage

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.AutomatedParkingVoidOptionsConfig
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.Sextuple
import logging.Logger
import base.BaseViewModel
import my.setel.client.model.parking.PaymentMethodType
import my.setel.client.model.parking.Session
import my.setel.client.model.parking.streetparking.ResponseParkingLocationSummary
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class SummaryPageViewModel @Inject constructor(
    walletRepo: WalletRepository,
    private val parkingRepo: ParkingRepo,
    private val featureManager: FeatureManager,
) : BaseViewModel() {
    /**
     * Holds the one polling loop; startPolling and stopPolling cancel it, so two loops never run
     * at once.
     */
    private var pollingJob: Job? = null

    /**
     * Starts as null so the combined state can emit before any fetch ends; a failed fetch stores
     * an empty summary, not null.
     */
    private val summaryState = MutableStateFlow<ResponseParkingLocationSummary?>(null)

    /**
     * Has no replay or buffer, so an emission made while nothing is collecting is lost.
     */
    private val _extendRequests = MutableSharedFlow<Pair<Session, String?>>()
    val extendRequests: SharedFlow<Pair<Session, String?>> = _extendRequests.asSharedFlow()

    private val _exitRequests = MutableSharedFlow<Pair<Session, String?>>()
    val exitRequests: SharedFlow<Pair<Session, String?>> = _exitRequests.asSharedFlow()

    // Only the wallets matching the session's payment method, each marked active
    private val wallets = walletRepo.observeWalletList().combine(sessionStateFlow()) { wallets, session ->
        val paymentMethod = session.parkingSession?.session?.paymentMethod
        // Any other payment method, including a null session or method, selects SETEL wallets.
        val walletType = when (paymentMethod) {
            PaymentMethodType.CARD_VISA -> WalletType.VISA_CARD
            PaymentMethodType.CARD_MASTERCARD -> WalletType.MASTER_CARD
            else -> WalletType.SETEL
        }

        val filteredWallets = wallets.orEmpty().filter { it.type == walletType }
        // filter keeps the original wallet objects, so this sets the flag on the repository's
        // instances themselves.
        filteredWallets.forEach { wallet ->
            wallet.isActive = true
        }

        return@combine filteredWallets
    }.conflate().distinctUntilChanged()

    /**
     * combine emits only after all five sources have emitted once. Example: disrupted lanes
     * together with a TEMPORARILY_UNAVAILABLE fee status gives LANE_DISRUPTION, because the fee
     * check runs only when no lane is disrupted.
     */
    private val _summaryUiState = combine(
        parkingRepo.summaryFlow,
        wallets,
        summaryState,
        featureManager.observeBoolean(FeatureFlag.CircleDisplayCircleWalletName),
        featureManager.observeBoolean(FeatureFlag.PaymentMethodCircleFlag),
    ) { sessionState, wallets, summary, isCircleDisplayNameEnabled, isCircleIconEnabled ->
        val notification = if (sessionState.hasDisruptedLanes()) {
            ParkingSummaryPageNotification.LANE_DISRUPTION
        } else {
            val feeQueryStatus = summary?.location?.feeQueryStatus
            // Compares the raw status string with the enum's type value; a null summary or
            // location counts as HIDDEN.
            if (feeQueryStatus == FeeQueryStatus.TEMPORARILY_UNAVAILABLE.type) {
                ParkingSummaryPageNotification.PARKING_FEE_NOT_AVAILABLE
            } else {
                ParkingSummaryPageNotification.HIDDEN
            }
        }
        Sextuple(
            t1 = sessionState,
            t2 = wallets,
            t3 = summary,
            t4 = notification,
            t5 = isCircleDisplayNameEnabled,
            t6 = isCircleIconEnabled,
        )
    }.distinctUntilChanged()

    /**
     * Read once when the view model is built, so later flag changes are not seen.
     */
    private val isAutoVoidEnabled: Boolean =
        featureManager.isEnabled(FeatureFlag.APP_AFFILIATE_PARKING_ENABLE_CARDTERUS)

    fun isAutoVoidEnabled(): Boolean = isAutoVoidEnabled

    fun getMultilingualText(): MultilingualText? {
        return featureManager.getValue(
            featureFlag = FeatureFlag.APP_AFFILIATE_PARKING_CARDTERUS_COPY,
            clazz = MultilingualText::class.java,
        )
    }

    fun getAutomatedVoidOptionsConfig(): AutomatedParkingVoidOptionsConfig? {
        return featureManager.getValue(
            featureFlag = FeatureFlag.APP_AFFILIATE_PARKING_VOID_OPTIONS_LIST,
            clazz = AutomatedParkingVoidOptionsConfig::class.java,
        )
    }

    // Interval from the feature flag, never below 30 seconds
    private val pollingInterval: Duration = featureManager.getInt(
        featureFlag = FeatureFlag.APP_AFFILIATE_PARKING_CURRENT_FEE_POLLING_INTERVAL_SEC,
        fallback = 60,
    ).coerceAtLeast(30).toDuration(DurationUnit.SECONDS)

    /**
     * Exposes a cold flow, so each collector runs its own combine over the sources.
     */
    val summaryUiState get() = _summaryUiState

    private fun sessionStateFlow(): Flow<ParkingSessionData> {
        return parkingRepo.summaryFlow
    }

    fun emitExitRequest(reason: String?) {
        viewModelScope.launch {
            // first() suspends until the repository has a value; if that value has no session,
            // nothing is emitted.
            val session = sessionStateFlow().first().parkingSession?.session
            session?.let {
                _exitRequests.emit(it to reason)
            }
        }
    }

    fun emitExtendRequest(reason: String? = null) {
        viewModelScope.launch {
            val session = sessionStateFlow().first().parkingSession?.session
            session?.let {
                _extendRequests.emit(it to reason)
            }
        }
    }

    /**
     * Stops the loop when the screen's view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        stopPolling()
    }

    fun loadLocationSummary(locationId: String) {
        viewModelScope.launch {
            // On failure the empty summary is stored first, then the error is passed to
            // handleError.
            parkingRepo.fetchLocationSummary(locationId)
                .onValue { summaryState.emit(it) }
                .onFailure { summaryState.emit(ResponseParkingLocationSummary()) }
                .onFailure { handleError(it) }
        }
    }

    fun refreshParkingSession() {
        Logger.debug("Update parking session")
        viewModelScope.launch {
            // Only a successful refresh loads the summary; a missing locationId is sent as an
            // empty string.
            parkingRepo.refreshActiveSession()
                .onValue { session -> loadLocationSummary(session.session?.locationId.orEmpty()) }
        }
    }

    fun startPolling() {
        // Cancels any running loop first, so calling this twice restarts polling instead of
        // doubling it.
        pollingJob?.takeIf { it.isActive }?.cancel()
        Logger.debug("Parking session polling started with interval $pollingInterval")
        pollingJob = viewModelScope.launch {
            while (isActive) {
                // refreshParkingSession launches its own coroutine and returns at once, so the
                // delay runs from the launch, not from when the refresh ends. That coroutine is
                // not a child of pollingJob, so stopping polling does not cancel a refresh already
                // in flight.
                refreshParkingSession()
                delay(pollingInterval)
            }
        }
    }

    /**
     * Can be called when nothing is polling; the null check makes it a no-op then.
     */
    fun stopPolling() {
        Logger.debug("Parking session polling stopped")
        pollingJob?.takeIf { it.isActive }?.cancel()
        pollingJob = null
    }
}
