/*
 * Drives an off-street parking summary page by merging the session summary, the wallet, a
 * per-location summary and a feature flag into one state stream, and by refreshing the session on
 * a timer. loadSummary fills the location summary, while startPolling and stopPolling control the
 * refresh loop. onCleared stops the loop. startPolling replaces any running job, so repeated calls
 * leave a single loop.
 */
package com.alsaria.zap.parking.offstreet.sumarypage

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.Quintuple
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger
import my.setel.client.model.parking.streetparking.ResponseParkingLocationSummary

class ParkingSummaryPageViewModel @Inject constructor(
    walletRepo: WalletRepository,
    private val parkingRepo: ParkingRepo,
    featureManager: FeatureManager
) : BaseViewModel() {

    private var pollingJob: Job? = null
    /**
     * Null until loadSummary completes; because a StateFlow emits its initial value, combine still
     * emits meanwhile with a null location summary.
     */
    private val summaryState = MutableStateFlow<ResponseParkingLocationSummary?>(null)

    /**
     * Emits only after every source has produced a value, and null wallets are skipped. A lane
     * disruption outranks the fee warning, and a state equal to the previous one is suppressed.
     */
    val combinedState: Flow<Quintuple<OffstreetSummary, Wallet, ResponseParkingLocationSummary?, ParkingSummaryPageNotification, Boolean>> =
        combine(
            parkingRepo.observeOffstreetSummary(),
            walletRepo.observeWallet().filterNotNull(),
            summaryState,
            featureManager.observeFlag(FeatureFlag.ParkingPaymentFlag)
        ) { summary, wallet, locate, isPollEnabled ->
            Quintuple(
                summary,
                wallet,
                locate,
                if (summary.isLaneDisruption()) {
                    ParkingSummaryPageNotification.LANE_DISRUPTION
                } else if (locate?.location?.feeQueryStatus == FeeQueryStatus.TEMPORARILY_UNAVAILABLE.type) {
                    ParkingSummaryPageNotification.PARKING_FEE_NOT_AVAILABLE
                } else {
                    ParkingSummaryPageNotification.HIDDEN
                },
                isPollEnabled
            )
        }.distinctUntilChanged()

    // Polling interval in seconds, never shorter than 30
    private val pollInterval =
        featureManager.getIntValue(FeatureFlag.SessionPollInterval, 60)
            .coerceAtLeast(30)
            .seconds

    fun loadSummary(locationId: String) {
        viewModelScope.launch {
            parkingRepo.getLocationSummary(locationId)
                .onValue {
                    summaryState.emit(it)
                }
                .onFailure {
                    // On failure, any earlier location summary is replaced by a
                    // default-constructed one before the error goes to handleError.
                    summaryState.emit(ResponseParkingLocationSummary())
                    handleError(it)
                }
        }
    }

    fun observeSessions(): Flow<OffstreetSummary> = parkingRepo.observeOffstreetSummary()

    fun refreshSession() {
        Logger.log("Update parking session")
        // The update runs in its own coroutine, so callers, including the polling loop, do not
        // wait for it to finish.
        viewModelScope.launch {
            parkingRepo.updateSession()
        }
    }

    fun startPolling() {
        pollingJob?.let {
            if (it.isActive) it.cancel()
        }
        Logger.log("Parking session polling started with interval $pollInterval")
        // Each pass starts a refresh and then sleeps for pollInterval, which is the flag value
        // raised to at least 30 seconds, or 60 when no value is set. For example, 10 becomes 30
        // and 90 stays 90. Cancelling this job stops further passes but not refreshes already
        // launched.
        pollingJob = viewModelScope.launch {
            while (isActive) {
                refreshSession()
                delay(pollInterval)
            }
        }
    }

    fun stopPolling() {
        Logger.log("Parking session polling stopped")
        pollingJob?.let {
            if (it.isActive) it.cancel()
        }
        pollingJob = null
    }

    /**
     * Stops the polling loop when the view model is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        stopPolling()
    }
}
