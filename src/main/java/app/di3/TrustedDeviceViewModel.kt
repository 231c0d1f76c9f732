/*
 * Counts down to the expiry of a trusted-device request read from saved state, ticking once a
 * second. Each tick works out the remaining time from the wall clock and the request's expiry plus
 * five seconds, then publishes it through `remainingMillis`. When the remaining time goes below
 * zero, it emits one `expiredEvents` signal and cancels its own ticker job; `onCleared` also
 * cancels that job.
 */
package app.di3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.tickerFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.ItemTrustedDeviceHistory

@HiltViewModel
class TrustedDeviceViewModel @Inject constructor(
    handle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * If this is null, the expiry counts as epoch 0, so the first tick gives a large negative
     * value and expires at once.
     */
    private val deviceRequest: ItemTrustedDeviceHistory? by handle.savedStateOptionalValue()

    /**
     * This value is shown only until the first tick replaces it.
     */
    private val mutableRemainingMillis = MutableStateFlow(60_000L)
    val remainingMillis: StateFlow<Long> = mutableRemainingMillis.asStateFlow()

    /**
     * With no replay, an expiry emitted while nothing is collecting is lost and is not delivered
     * later.
     */
    private val mutableExpiredEvents = MutableSharedFlow<Unit>()
    val expiredEvents = mutableExpiredEvents.asSharedFlow()

    var countdownJob: Job? = null

    init {
        viewModelScope.launch {
            // `launchIn` starts the ticker in its own coroutine and returns its `Job`. That job is
            // stored so a tick can cancel its own ticker.
            countdownJob = tickerFlow(1.seconds)
                .onEach {
                    val expireTimeMills = (deviceRequest?.expiredAt?.time ?: 0).plus(
                        5000 // five seconds past expiry
                    )
                    val currentTimeMillis = System.currentTimeMillis()
                    // Example: if `expiredAt` is 10,000 ms from now, the expiry time becomes now +
                    // 15,000, so this tick emits 15,000 and the countdown goes negative about 15
                    // seconds later.
                    val remaining = (expireTimeMills - currentTimeMillis)
                    mutableRemainingMillis.emit(remaining)

                    // The test is strictly below zero, so exactly 0 does not expire yet. The
                    // negative value is still sent to `remainingMillis` before the event.
                    if (remaining < 0) {
                        mutableExpiredEvents.emit(Unit)
                        countdownJob?.cancel()
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    override fun onCleared() {
        countdownJob?.cancel()
        super.onCleared()
    }
}
