/*
 * Turns the repository's stream of charging-session states into one screen status and a set of
 * analytics events. If the saved session id is non-empty, construction starts the timing fields
 * and starts the status fetcher for that session. Repository states are observed either way. Each
 * state whose status class differs from the last one updates the poll counter, sends an analytics
 * event, stores the session's raw status value and publishes the status. Publishing stops once an
 * Error status latches the display, and resumes when a Stopped status clears the latch.
 */
package com.alsaria.zap.ev.session

import com.alsaria.zap.analytics.AnalyticManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.evcharging.EvChargingStatus
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.repo.EvChargingRepository
import com.alsaria.zap.utils.savedStateValue
import events.AnalyticsEvents2
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import base.BaseViewModel

class EvChargingSessionFlowViewModel @Inject constructor(
    private val evChargingRepo: EvChargingRepository,
    private val evChargingStatusFetcher: EvChargingStatusFetcher,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Reported as requestCount. A Charging status resets it to 1, and each Waiting or Idle change
     * adds one, so Charging, Waiting, Idle reports 1, 2, 3.
     */
    private var pollCount = 0
    /**
     * While true, incoming statuses are not published to the status flow. Error sets it and
     * Stopped clears it.
     */
    private var isUpdating = false

    private val mutableStatus = MutableStateFlow<EvChargingStatus>(EvChargingStatus.Idle)
    val status = mutableStatus.asStateFlow()

    private var startTime = -1L
    /**
     * -1 means timing has not started, and both tracked durations then report 0.
     */
    private var lastUpdateTime = -1L
    /**
     * Raw status value of the previously handled session, passed to trackError as the state before
     * the error.
     */
    private var statusValue = ""

    private val sessionId: String? by handle.savedStateValue()

    init {
        // A null or empty id skips polling, so the status changes only through what the repository
        // emits.
        if (sessionId?.isNotEmpty() == true) {
            markStartTimes()
            startPolling()
        }
        observeStatus()
    }

    private fun markStartTimes() {
        startTime = System.currentTimeMillis()
        lastUpdateTime = System.currentTimeMillis()
    }

    private fun startPolling() {
        // The non-null assertion relies on the only caller, init, having checked that the id is
        // non-empty. NoOpAction is a callback that does nothing.
        evChargingStatusFetcher.start(this, sessionId!!, NoOpAction)
    }

    private fun observeStatus() {
        evChargingRepo.sessionStates()
            // Only react when the kind of status changes.
            .distinctUntilChangedBy(StatusClassSelector)
            .onEach {
                Logger.debug("EvChargingStatus: %s", it.status().toString())
                when (it.status()) {
                    is EvChargingStatus.Starting -> {
                        // Restarts timing, which also lets lastUpdateTime advance on later changes
                        // when no session id was saved.
                        markStartTimes()
                    }
                    is EvChargingStatus.Charging -> {
                        pollCount = 1
                    }
                    is EvChargingStatus.Waiting -> {
                        pollCount++
                    }
                    is EvChargingStatus.Idle -> {
                        pollCount++
                    }
                    is EvChargingStatus.Completed -> {}
                    is EvChargingStatus.Error -> {
                        // This runs before statusValue is overwritten below, so the error event
                        // carries the previous status value.
                        it.session()?.run {
                            trackError(statusValue, this)
                        }
                        // Latches the Error display, so the final setStatus below is skipped until
                        // a Stopped status arrives.
                        isUpdating = true
                        setStatus(EvChargingStatus.Error)
                    }
                    is EvChargingStatus.Stopped -> {
                        // Clears the latch, so this Stopped status and later ones are published
                        // again.
                        isUpdating = false
                    }
                    else -> {}
                }

                // This is tracked before lastUpdateTime moves, so stateDuration covers the time
                // since the previous status change.
                it.session()?.run {
                    trackStatus(this)
                }

                // Becomes empty when the state carries no session.
                statusValue = it.session()?.status?.value ?: ""
                // Advances only once timing has started, and otherwise keeps the -1 marker.
                if (lastUpdateTime != -1L) lastUpdateTime = System.currentTimeMillis()

                // While an error is shown, later statuses do not replace it.
                if (!isUpdating) setStatus(it.status())
            }
            .launchIn(viewModelScope)
    }

    fun refresh() = evChargingRepo.refresh()

    fun stopPolling() = evChargingStatusFetcher.stop()

    fun trackError(stateBeforeError: String, session: ReadEvChargingSessionSuccess) {
        // Milliseconds since the last handled status change, or 0 before timing starts.
        val duration: Long = if (lastUpdateTime == -1L) {
            0
        } else {
            System.currentTimeMillis() - lastUpdateTime
        }
        analyticManager.trackEventModel(
            AnalyticsEvents2.ErrorEvent(
                prevState = stateBeforeError,
                sessionId = session.id,
                userId = session.userId,
                merchantId = session.station?.merchantId,
                stationId = session.station?.id,
                stationName = session.station?.name,
                chargingCategory = session.station?.vendorType.toString(),
                chargingPointLabel = session.chargingPointLabel,
                connectorName = session.connectorName,
                stateDuration = duration,
                error = session.toString(),
            ),
        )
    }

    fun trackStatus(session: ReadEvChargingSessionSuccess) {
        val durationValue: Long = session.duration ?: 0L
        val stateDuration: Long = if (lastUpdateTime == -1L) {
            0
        } else {
            System.currentTimeMillis() - lastUpdateTime
        }
        // Labels the event by whether the fetcher is polling at the moment it is sent.
        val sessionUpdateMode: String = if (evChargingStatusFetcher.isPolling()) {
            EventValue.SOURCE_POLLING.toString()
        } else {
            EventValue.SOURCE_PUBSUB.toString()
        }

        analyticManager.trackEventModel(
            AnalyticsEvents2.SessionEvent(
                sessionState = session.status.toString(),
                sessionId = session.id,
                userId = session.userId,
                merchantId = session.station?.merchantId,
                stationId = session.station?.id,
                stationName = session.station?.name,
                chargingCategory = session.station?.vendorType.toString(),
                chargingPointLabel = session.chargingPointLabel,
                connectorName = session.connectorName,
                sessionDuration = durationValue,
                stateDuration = stateDuration,
                requestCount = pollCount,
                updateMode = sessionUpdateMode,
                walletType = WalletType.SETEL.serverName,
                createdAt = session.createdAt,
            ),
        )
    }

    /**
     * The Error branch also calls this directly, because the latch then blocks the usual publish.
     */
    fun setStatus(status: EvChargingStatus) {
        mutableStatus.value = status
    }
}
