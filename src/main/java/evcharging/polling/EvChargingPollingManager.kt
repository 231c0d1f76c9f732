/*
 * Polls an EV charging session through the store, spacing reads by feature-flagged
 * PollingParameters. startPolling loads the parameters once and makes the first fetch; each fetch
 * then schedules the next through scheduleNextPoll, which replaces pollingJob with a delayed
 * coroutine. pollingJob both marks polling as running and lets stopPolling end the chain.
 */
package evcharging.polling

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import com.alsaria.zap.manager.FeatureManager
import logging.Logger
import base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import repository.EvChargingSessionStore
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds

class EvChargingPollingManager @Inject constructor(
    private val evChargingRepo: EvChargingSessionStore,
    private val featureManager: FeatureManager,
) {
    private lateinit var pollingFallbackListener: PollingFallbackListener
    private var pollingParameters: PollingParameters = PollingParameters()
    /**
     * Non-null while polling runs; startPolling ignores calls until stopPolling clears it, which
     * lets a later call begin a new session.
     */
    private var pollingJob: Job? = null
    private lateinit var sessionId: String
    private var retryCount = 0
    private val scope = CoroutineScope(Dispatchers.Default)

    private fun fetchSessionStatus() {
        scope.launch {
            evChargingRepo.readSession(sessionId)
        }
        scheduleNextPoll()
    }

    private fun scheduleNextPoll() {
        // Cancels any earlier pending poll so only one delayed fetch is queued at a time.
        pollingJob?.cancel()

        this.pollingJob =
            scope
                .launch {
                    delay(computeNextInterval().milliseconds)
                    // Holds the same lock as stopPolling, so a poll cancelled there sees isActive
                    // false and skips the fetch.
                    synchronized(this@EvChargingPollingManager) { if (isActive) fetchSessionStatus() }
                }
    }

    private fun computeNextInterval(): Long {
        // Uses the most recent session state.
        val latestSessionStatus = evChargingRepo.observeSessionState().value.body?.status
        // A session that has started charging uses the in-progress interval regardless of
        // retryCount.
        return if (latestSessionStatus == ReadEvChargingSessionSuccess.OrderStatusEnum.CHARGING_STARTED) {
            pollingParameters.evChargeInProgressInterval
        } else {
            // With the defaults in milliseconds (totalRetries 4): retryCount 4 gives 3000,
            // retryCount 3 gives 2000, and any other value gives 1000.
            when {
                // first
                retryCount == pollingParameters.totalRetries -> pollingParameters.firstInterval

                retryCount == (pollingParameters.totalRetries - 1) -> pollingParameters.secondInterval

                else -> pollingParameters.thirdInterval
            }
        }
    }

    fun startPolling(
        model: BaseViewModel,
        orderId: String,
        pollingFallbackListener: PollingFallbackListener,
    ) {
        if (pollingJob == null) {
            this.sessionId = orderId
            this.pollingFallbackListener = pollingFallbackListener
            pollingJob = model.viewModelScope.launch {
                // Waits for the first non-null flag value, with PollingParameters() as the
                // default, then scales seconds to milliseconds.
                pollingParameters =
                    featureManager
                        .observeValue(
                            FeatureFlag.APP_EV_CHARGING_SESSION_POLLING_PARAMETERS,
                            PollingParameters(),
                            PollingParameters::class.java,
                        ).filterNotNull()
                        .first()
                        .toMilliseconds()
                Logger.d(pollingParameters.toString())
                // Starting the count at totalRetries makes the first interval chosen firstInterval
                // unless the session is charging.
                retryCount = pollingParameters.totalRetries
                Logger.d("Polling start")
                fetchSessionStatus()
            }
        }
    }

    @Synchronized
    fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    interface PollingFallbackListener
}
