/*
 * Turns the EV charging session states emitted by EvChargingSessionStore into one StateFlow for
 * the screen, and reports each state change to analytics. On creation it restores the session id
 * from SavedStateHandle and starts the shared EvChargingStatusFetcher only when an id exists.
 * Collecting the store's state starts in every case. Each distinct status updates the poll
 * counters and timestamps, is tracked, and is published unless an error is being held on screen.
 * stopFetching and stopPolling let the screen stop the fetcher and reset the store separately.
 */
package com.alsaria.zap.ev.session

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.evcharging.EvChargingStatus
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.events.EvChargingEvent
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.utils.savedStateOptionalValue
import logging.Logger
import base.BaseViewModel
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import repository.EvChargingSessionStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

class EvChargingSessionViewModel2 @Inject constructor(
    private val evChargingRepository: EvChargingSessionStore,
    private val statusFetcher: EvChargingStatusFetcher,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle
) : BaseViewModel() {

    // While set, the error state stays on screen and later statuses are not published
    private var errorShown = false

    /**
     * Starts as Waiting so collectors have a value before the store emits.
     */
    private val mutableState = MutableStateFlow<EvChargingStatus>(EvChargingStatus.Waiting)
    val state: StateFlow<EvChargingStatus> = mutableState.asStateFlow()
    /**
     * -1 marks a timestamp that was never set; the tracking methods then report an overall session
     * time of 0.
     */
    private var pollStartTime: Long = -1
    private var lastUpdateTime: Long = -1
    /**
     * Counts entries into the Started, Pending and Waiting statuses and is reported as the attempt
     * number.
     */
    private var pollAttempts = 0
    /**
     * Server status string of the last session body, or empty; kept so an error event can report
     * the state that came before it.
     */
    private var status = ""

    /**
     * Read back from SavedStateHandle, so a recreated view model resumes fetching for the same
     * session.
     */
    private var sessionId by handle.savedStateOptionalValue<String>()

    init {
        // Fetching starts only with a non-empty id, which is what makes the !! in startFetching
        // hold.
        if (!sessionId.isNullOrEmpty()) {
            resetTimestamps()
            startFetching()
        }
        startCollectingStatus()
    }

    private fun resetTimestamps() {
        pollStartTime = System.currentTimeMillis()
        lastUpdateTime = System.currentTimeMillis()
    }

    private fun startFetching() {
        // The fallback callback passed is noOp, so a polling fallback triggers nothing here.
        statusFetcher.startFetching(this, sessionId!!, ::noOp)
    }

    private fun noOp() = Unit

    private fun startCollectingStatus() {
        evChargingRepository
            .observeSessionState()
            .distinctUntilChangedBy { it.status::class.java }
            .mapLatest { (status, body) ->
                Logger.debug("EvChargingStatus: %s", status.toString())

                when (status) {
                    is EvChargingStatus.Idle -> resetTimestamps()

                    is EvChargingStatus.Started -> pollAttempts = 1

                    is EvChargingStatus.Pending -> pollAttempts++

                    is EvChargingStatus.Waiting -> pollAttempts++

                    is EvChargingStatus.Success -> { /* no-op */ }

                    is EvChargingStatus.Error -> {
                        // this.status still holds the previous body's status here, because it is
                        // overwritten only further down.
                        body?.let { trackError(this.status, it) }
                        errorShown = true
                        updateState(EvChargingStatus.Error)
                    }

                    is EvChargingStatus.Completed -> {
                        // Clearing the flag lets Completed and the statuses after it reach the
                        // screen again.
                        errorShown = false
                    }

                    else -> { /* no-op */ }
                }

                body?.let { trackSessionStatus(it) }

                this.status = body?.status?.value.orEmpty()

                // Error was already published above; while errorShown holds, every status other
                // than Completed is kept off the screen.
                if (!errorShown) {
                    updateState(status)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Writes the value directly, without the errorShown check that collection applies.
     */
    fun updateState(status: EvChargingStatus) {
        mutableState.value = status
    }

    fun stopPolling() {
        evChargingRepository.reset()
    }

    fun stopFetching() {
        statusFetcher.stopFetching()
    }

    fun trackError(stateBeforeError: String, session: ReadEvChargingSessionSuccess) {
        // Time since the last reset: a reset at 10000 ms and an error at 25000 ms gives 15000; the
        // result is 0 if no reset ever happened.
        val elapsedDuration = if (lastUpdateTime == -1L) {
            0L
        } else {
            System.currentTimeMillis() - lastUpdateTime
        }

        analyticManager.trackEventModel(
            EvChargingEvent.SessionError(
                state = stateBeforeError,
                sessionId = session.id,
                userId = session.userId,
                merchantId = session.station?.merchantId,
                placeId = session.station?.id,
                placeName = session.station?.name,
                providerType = session.station?.vendorType.toString(),
                chargingPointNumber = session.chargingPointLabel,
                connectorType = session.connectorName,
                overallSessionTime = elapsedDuration,
                response = session.toString()
            )
        )
    }

    fun trackSessionStatus(session: ReadEvChargingSessionSuccess) {
        // Uses the same elapsed-time rule as trackError.
        val elapsedDuration = if (lastUpdateTime == -1L) {
            0L
        } else {
            System.currentTimeMillis() - lastUpdateTime
        }

        analyticManager.trackEventModel(
            EvChargingEvent.SessionProcessState(
                state = session.status.toString(),
                sessionId = session.id,
                userId = session.userId,
                merchantId = session.station?.merchantId,
                placeId = session.station?.id,
                placeName = session.station?.name,
                providerType = session.station?.vendorType.toString(),
                chargingPointNumber = session.chargingPointLabel,
                connectorType = session.connectorName,
                duration = session.duration ?: 0L,
                overallSessionTime = elapsedDuration,
                attempt = pollAttempts,
                flow = when (statusFetcher.isPubsubEnabled()) {
                    // A true result, which makes EvChargingStatusFetcher start polling, is
                    // labelled SOURCE_POLLING; a false result, which subscribes to pubsub, is
                    // labelled SOURCE_PUBSUB.
                    true -> EventValue.SOURCE_POLLING
                    false -> EventValue.SOURCE_PUBSUB
                }.toString(),
                paymentMethod = WalletType.SETEL.serverName,
                createdAt = session.createdAt
            )
        )
    }
}
