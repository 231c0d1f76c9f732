package com.alsaria.zap.auth.trusteddevice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import com.alsaria.zap.utils.tickerFlow
import base.BaseViewModel
import javax.inject.Inject
import app.remote.fetch.PubsubEntityCache
import app.subscription.SseSubscriber
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO
import my.setel.client.model.accounts.StatusEnum
import my.setel.client.model.accounts.TrustedDeviceResponse

/**
 * Shows the countdown to the pending approval's expiry and listens on its subscription URL until
 * the screen is cleared.
 */
class TrustedDeviceViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    pubsubClient: PubsubEntityCache,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val dataDelegate = handle.savedStateValue<SessionVerifyOtpOutputDTO>()
    val data: SessionVerifyOtpOutputDTO? by dataDelegate

    private var subscription: SseSubscriber<*>? = null
    private var timerJob: Job? = null
    /**
     * Starts at 60 seconds so the first frame has a value before the ticker's first emission.
     */
    private val _countdown = MutableStateFlow(60_000L)
    val countdown: StateFlow<Long> = _countdown.asStateFlow()

    val trustedDevice = accountRepo.observeTrustedDeviceResponse()

    private val _history: MutableSharedFlow<List<ItemTrustedDeviceHistory>> = MutableSharedFlow()
    val history: SharedFlow<List<ItemTrustedDeviceHistory>> = _history.asSharedFlow()

    init {
        viewModelScope.launch {
            timerJob = tickerFlow(1.seconds)
                .onEach {
                    // Milliseconds left until expiry, e.g. expiry 30,000 ms ahead gives 30000.
                    // Goes negative once expired, and with no approval it is the negative current
                    // time.
                    val expirationTime = (data?.approval?.expiredAt?.time ?: 0L) - System.currentTimeMillis()
                    _countdown.emit(expirationTime)
                }
                .launchIn(viewModelScope)

            // Runs after the ticker is started, inside the same coroutine.
            subscribe(pubsubClient)
        }
    }

    private fun subscribe(pubsubClient: PubsubEntityCache) {
        val subUrl = data?.approval?.subUrl
        // Stays null when there is no approval or no subscription URL, so onCleared has nothing to
        // unsubscribe.
        this@TrustedDeviceViewModel.subscription = subUrl
            ?.let { SseSubscriber.SubscriptionEvent.LinkOpened(it) }
            ?.let { pubsubClient.getEntity(it) }
    }

    fun loadHistory() {
        viewModelScope.launch {
            when (val result = accountRepo.fetchTrustedDevicesHistory()) {
                is Either.Failure -> {
                    // The error is not shown; the list is cleared instead
                    result.error
                    // A failed fetch emits an empty list, so collectors see a cleared history
                    // rather than stale entries.
                    _history.emit(emptyList())
                }
                is Either.Value -> {
                    // Keeps only PENDING items; a null data list or null items give an empty or
                    // shorter list.
                    _history.emit(result.value.data?.filter { it?.status == StatusEnum.PENDING }.orEmpty())
                }
            }
        }
    }

    /**
     * Stops the subscription and ticker, then resets the repository's shared trusted device to an
     * empty response before the base class clears.
     */
    override fun onCleared() {
        subscription?.unsubscribe()
        timerJob?.cancel()
        subscription = null
        // reset the shared trusted device state
        accountRepo.setTrustedDevice(TrustedDeviceResponse())
        super.onCleared()
    }
}
