/*
 * Drives a screen that approves or declines one pending trusted-device request and counts down to
 * its expiry. The request comes from saved state. submitDecision sends the chosen status through
 * AccountRepository and reports the outcome as one-shot events. The init block starts a
 * once-a-second ticker that publishes the time left and signals cancellation once that time goes
 * negative. The UI reads everything through getters that expose read-only views of private mutable
 * flows.
 */
package com.alsaria.zap.auth.trusteddevice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.tickerFlow
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.DeviceStatusInput
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.StatusEnum
import my.setel.client.model.accounts.TrustedDevicesHistoryResponse
import base.BaseViewModel

class TrustedDeviceApprovalViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    handle: SavedStateHandle
) : BaseViewModel() {

    private var timerJob: Job? = null

    /**
     * Restored through the savedStateValue delegate on the handle; its id is sent with the
     * decision and its expiredAt drives the countdown.
     */
    private val deviceRequest: ItemTrustedDeviceHistory by handle.savedStateValue()
    /**
     * Holds 60000 only until the first tick overwrites it with the real remainder.
     */
    private val remainingMillis = MutableStateFlow(60000L)
    private val countdownState = remainingMillis.asStateFlow()

    /**
     * These shared flows have no replay, so an event emitted while nothing collects is not kept
     * for later collectors.
     */
    private val cancelRequests = MutableSharedFlow<Unit>()
    private val cancelRequestsFlow = cancelRequests.asSharedFlow()

    private val submitted = MutableSharedFlow<Unit>()
    private val submittedFlow = submitted.asSharedFlow()

    private val approved = MutableSharedFlow<Unit>()
    private val approvedFlow = approved.asSharedFlow()

    private val historyUpdates = MutableSharedFlow<List<ItemTrustedDeviceHistory>>()
    private val historyUpdatesFlow = historyUpdates.asSharedFlow()

    fun submitDecision(isApprove: Boolean) {
        viewModelScope.launch {
            setLoading(true)
            val response = accountRepo.updateTrustedDeviceStatus(
                id = deviceRequest.id ?: "",
                DeviceStatusInput(
                    status = if (isApprove) StatusEnum.APPROVED.toString() else StatusEnum.DECLINED.toString()
                )
            )
            when (response) {
                is Either.Value -> {
                    val result: TrustedDevicesHistoryResponse = response.value
                    // Approval emits only approved; a decline first calls
                    // fetchTrustedDevicesHistory and then emits submitted.
                    if (isApprove) {
                        approved.emit(Unit)
                    } else {
                        accountRepo.fetchTrustedDevicesHistory()
                        submitted.emit(Unit)
                    }
                }

                is Either.Failure -> {
                    handleError(response.error)
                }
            }

            // Runs after either branch, so loading is cleared both on success and on a failure
            // passed to handleError.
            setLoading(false)
        }
    }

    fun getCancelRequests(): SharedFlow<Unit> = cancelRequestsFlow

    fun getCountdownState(): StateFlow<Long> = countdownState

    fun getApproved(): SharedFlow<Unit> = approvedFlow

    fun getSubmitted(): SharedFlow<Unit> = submittedFlow

    init {
        // Ticks every second with the time left until expiry (plus a 5 s buffer); cancels once it runs out
        viewModelScope.launch {
            // timerJob is the Job returned by launchIn, so cancelling it stops the ticker itself.
            timerJob = tickerFlow(1.seconds)
                .onEach {
                    // Example: an expiry 10000 ms from now gives 10000 + 5000 = 15000; with no
                    // expiredAt the sum is 5000 minus the current epoch time, which is negative,
                    // so the first tick already cancels.
                    val remainingDuration = (deviceRequest.expiredAt?.time ?: 0L) + 5000L - System.currentTimeMillis()
                    remainingMillis.emit(remainingDuration)
                    if (remainingDuration < 0) {
                        // Each tick that arrives before timerJob is cancelled launches another
                        // such coroutine.
                        viewModelScope.launch {
                            cancelRequests.emit(Unit)
                            timerJob?.cancel()
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }
}
