/*
 * Drives an EV charging session screen by mirroring the session store's state into a local status
 * flow and building a create-session request from a submitted PIN. submitPin marks the store as
 * Submitting, waits four seconds, then createSession picks a payment provider from the default
 * wallet and feature flags, pushes Processing and hands the request to the store. observeStatus
 * collects the store's session state, records the session id in saved state, starts the status
 * fetcher on Polling and copies each status into status. statusAndStation pairs that status with
 * the store's station pair for the view.
 */
package com.alsaria.zap.ev.session

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.evcharging.EvChargingStatus
import app.featureflags.FeatureFlag
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.repo.EvChargingRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateOptionalValue
import logging.Logger
import base.BaseViewModel
import my.setel.client.model.ev_charging.CreateSessionEvChargingInput
import my.setel.client.model.orders.PaymentMetaData
import repository.EvChargingSessionStore
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class EvChargingSessionViewModel @Inject constructor(
    private val evChargingRepo: EvChargingSessionStore,
    private val evStationRepo: EvChargingRepository,
    private val evChargingStatusFetcher: EvChargingStatusFetcher,
    private val walletRepo: WalletRepository,
    private val featureManager: FeatureManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    // Values kept in the saved state across ViewModel recreation
    private var sessionId: String? by handle.savedStateOptionalValue()
    /** The session id for the screen's navigation; empty until a session is known. */
    val sessionIdValue: String get() = sessionId.orEmpty()
    /**
     * Only read by initialStatus, so a true value makes the screen start as Resuming instead of
     * Idle.
     */
    private val isRequireAction: Boolean? by handle.savedStateOptionalValue()

    /**
     * Set only inside pinJob after its delay, just before createSession reads it.
     */
    private var pin = ""
    private var sessionInput = CreateSessionEvChargingInput()
    private var pinJob: Job? = null
    private var statusJob: Job? = null

    private val stationStream = evChargingRepo.observeSessionPair()

    private val mutableStatus = MutableStateFlow(initialStatus())
    val status: StateFlow<EvChargingStatus> = mutableStatus.asStateFlow()

    /**
     * A null or false saved flag gives Idle.
     */
    private fun initialStatus() = if (isRequireAction == true) EvChargingStatus.Resuming else EvChargingStatus.Idle
    /**
     * Lazily starts combining on the first collector and keeps running in viewModelScope; until
     * both flows emit, the value is Initial paired with null.
     */
    val statusAndStation: StateFlow<Pair<EvChargingStatus, Pair<String?, String?>?>> =
        status.combine(stationStream) { state, station -> state to station }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            EvChargingStatus.Initial to null,
        )

    private val connectorId: String get() = evStationRepo.selectedConnectorType?.id.orEmpty()

    val chargingPointId: String get() = evStationRepo.selectedChargingPoint?.id.orEmpty()
    val chargingPointLabel: String get() = evStationRepo.selectedChargingPoint?.label.orEmpty()

    val stationId: String get() = evStationRepo.selectedStation?.id.orEmpty()
    val stationName: String get() = evStationRepo.selectedStation?.name.orEmpty()

    init {
        // Without a stored session, start from the initial status
        if (sessionId.isNullOrEmpty()) {
            // Property initializers above run first, so the store receives this status before
            // observeStatus starts collecting it.
            pushStatus(initialStatus())
        }
        observeStatus()
    }

    private fun observeStatus() {
        // Cancelling an earlier collector keeps a repeated call from handling each store emission
        // twice.
        statusJob?.takeIf { it.isActive }?.cancel()
        statusJob = evChargingRepo.observeSessionState()
            .distinctUntilChangedBy { it.status::class.java }
            .onEach {
                Logger.debug("EvChargingStatus: %s", it.status.toString())
                // A missing body or an empty id keeps the previously saved id.
                sessionId = it.body?.id.takeIf { !it.isNullOrEmpty() } ?: sessionId
                when (val status = it.status) {
                    is EvChargingStatus.Polling -> {
                        // Start Polling with Session ID
                        evChargingStatusFetcher.startFetching(this@EvChargingSessionViewModel, sessionId!!) {
                        }
                        updateStatus(status)
                    }
                    is EvChargingStatus.Failed -> updateStatus(status)
                    else -> updateStatus(status)
                }
            }.launchIn(viewModelScope)
    }

    private suspend fun createSession() {
        // With no default wallet nothing is pushed, so the store stays at Submitting.
        val wallet = walletRepo.getDefaultWallet() ?: return
        val enableCard = featureManager.isEnabled(FeatureFlag.APP_EV_CHARGING_PAYMENT_CARDTERUS, false)
        val enableSmartpay = featureManager.isEnabled(FeatureFlag.APP_EV_CHARGING_PAYMENT_SMARTPAY, false)
        val isSmartpay = wallet.isSetelShare && wallet.ownerWalletType == WalletType.SMARTPAY

        pushStatus(EvChargingStatus.Processing)
        // Branch order decides ties: card flag plus card wallet wins; otherwise smartpay flag plus
        // smartpay wallet; with both flags off, a shared smartpay wallet still gives smartpay;
        // anything else is wallet.
        val (type, meta) = when {
            enableCard && wallet.isCard ->
                "card" to PaymentMetaData(wallet.cardId, wallet.scheme, wallet.cardLastFour, paymentMethodId = wallet.id)

            enableSmartpay && wallet.isSmartpay ->
                "smartpay" to null

            isSmartpay ->
                "smartpay" to null

            else ->
                "wallet" to null
        }

        // Only the shared smartpay case adds the selected price, circle ids and the circle
        // transaction flag; other wallets send just PIN, station, point, connector and provider
        // data.
        sessionInput = when {
            isSmartpay ->
                CreateSessionEvChargingInput(
                    pin = pin,
                    stationId = stationId,
                    chargingPointId = chargingPointId,
                    chargingPointLabel = chargingPointLabel,
                    connectorId = connectorId,
                    paymentProvider = type,
                    paymentMetaData = meta,
                    amount = evStationRepo.selectedPrice,
                    isCircleTransaction = true,
                    paymentMethodId = wallet.id,
                    circleOwnerId = wallet.circleOwnerId,
                    circleId = wallet.circleId,
                )

            else ->
                CreateSessionEvChargingInput(
                    pin = pin,
                    stationId = stationId,
                    chargingPointId = chargingPointId,
                    chargingPointLabel = chargingPointLabel,
                    connectorId = connectorId,
                    paymentProvider = type,
                    paymentMetaData = meta,
                )
        }

        // No result is read here; later status changes reach this class through the store's
        // session state collected in observeStatus.
        evChargingRepo.createSession(sessionInput)
    }

    private fun currentSession() = evChargingRepo.observeSessionState().value.body
    /**
     * False when the store holds no session body.
     */
    fun isStatusActive() = currentSession()?.isActive() == true

    fun cancelPolling() {
        // Also cancelling pinJob means a PIN submitted under four seconds earlier never creates a
        // session.
        evChargingStatusFetcher.stopFetching()
        pinJob?.cancel()
    }

    fun pushStatus(status: EvChargingStatus) {
        // Writes to the store only; status changes after observeStatus passes the new value on.
        evChargingRepo.updateSessionStatus(status)
    }

    fun updateStatus(status: EvChargingStatus) {
        // Sets the local flow directly, bypassing the store, so the store's state is left as it
        // was.
        mutableStatus.value = status
    }

    fun cancelSession() {
        // Without a known session id there is nothing to cancel and no call is made.
        val id = sessionId ?: return
        viewModelScope.launch {
            evChargingRepo.cancelSession(id)
        }
    }

    fun submitPin(pin: String) {
        evChargingRepo.updateSessionStatus(EvChargingStatus.Submitting)
        // A new PIN restarts the wait, so only the last one is used: submissions at 0 s and 2 s
        // create one session at about 6 s with the second PIN.
        pinJob?.cancel()
        pinJob = viewModelScope.launch {
            delay(4000L)
            this@EvChargingSessionViewModel.pin = pin
            createSession()
        }
    }

    companion object
}
