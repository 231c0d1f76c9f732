/*
 * Drives a screen that waits for a trusted-device approval, using approval details read from saved
 * state. A one-second ticker publishes how many milliseconds remain before that approval expires.
 * A pub/sub subscription is opened on the approval's URL when one exists. Clearing the view model
 * cancels the subscription and the ticker, then resets the repository's trusted-device response.
 */
package com.alsaria.zap.auth.trusteddevice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import com.alsaria.zap.utils.tickerFlow
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO
import my.setel.client.model.accounts.StatusEnum
import my.setel.client.model.accounts.TrustedDeviceResponse
import pubsub.PubSubClient
import pubsubapi.RequestHandle
import base.BaseViewModel

class TrustedDeviceWaitingViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    pubsubClient: PubSubClient,
    handle: SavedStateHandle,
) : BaseViewModel() {
    val data: SessionVerifyOtpOutputDTO? by handle.savedStateValue()

    private var subscription: RequestHandle<*>? = null
    private var pollingJob: Job? = null
    /**
     * Holds 60000 only until the first tick, with no lower bound, so it turns negative once the
     * expiry passes.
     */
    private val countdown: MutableStateFlow<Long> = MutableStateFlow(60000L)

    val countdownFlow = countdown.asStateFlow()

    init {
        viewModelScope.launch {
            // Every second, publish the time left until the approval request expires.
            pollingJob =
                (1.toDuration(DurationUnit.SECONDS))
                    .tickerFlow()
                    .onEach {
                        val now = System.currentTimeMillis()
                        // A missing approval or expiry gives 0 here, which makes the remaining
                        // time a large negative value.
                        val expiredAt = data?.approval?.expiredAt?.time ?: 0L
                        val left = expiredAt - now
                        countdown.emit(left)
                    }.launchIn(viewModelScope)

            // launchIn returns at once, so this subscription does not wait for any tick.
            subscribeToApproval(pubsubClient)
        }
    }

    private fun subscribeToApproval(pubsubClient: PubSubClient) {
        // Stays null when the approval or its URL is absent, so onCleared then has nothing to
        // unsubscribe.
        subscription =
            data?.approval?.subUrl?.let { url ->
                pubsubClient.subscribe(RequestHandle.Request.Subscribe(url = url))
            }
    }

    override fun onCleared() {
        subscription?.unsubscribe()
        pollingJob?.cancel()
        subscription = null
        accountRepo.updateTrustedDeviceResponse(TrustedDeviceResponse())
        super.onCleared()
    }

    /**
     * Has no replay, so a result emitted while nothing collects is dropped.
     */
    private val _history: MutableSharedFlow<List<ItemTrustedDeviceHistory>> = MutableSharedFlow()
    val history = _history.asSharedFlow()

    fun fetchHistory() {
        viewModelScope.launch {
            val res = accountRepo.fetchTrustedDevicesHistory()

            res.onValue {
                // Null entries are dropped because their status is not PENDING, and null data
                // falls back to an empty list.
                val filtered = it.data?.filter { it?.status == StatusEnum.PENDING }
                _history.emit(filtered ?: emptyList())
            }

            // A failure emits the same empty list as having no pending entries.
            res.onFailure {
                _history.emit(emptyList())
            }
        }
    }

    val trustedDeviceResponse = accountRepo.observeTrustedDeviceResponse()
}
