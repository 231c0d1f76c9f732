package com.alsaria.zap.parking.onstreet.paymentsuccess

import com.alsaria.zap.utils.tickerFlow
import java.util.Calendar
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A countdown/countup timer driven by a Kotlin Flow ticker.
 *
 * @param timerType The type of timer (INCREASE or DECREASE)
 */
class CountdownTimer(private val timerType: ParkingTimerType) {

    private val scope = CoroutineScope(Dispatchers.Default)
    private var tickJob: Job? = null
    private val remainingState = MutableStateFlow<SessionDuration?>(null)

    val remaining: StateFlow<SessionDuration?> = remainingState.asStateFlow()

    /**
     * Types of timers supported by this utility.
     */
    sealed class ParkingTimerType {
        /**
         * Timer that increases over time (count up).
         */
        data object INCREASE : ParkingTimerType()

        /**
         * Timer that decreases over time (countdown).
         */
        data object DECREASE : ParkingTimerType()
    }

    private var startTime: Long = 0L
    private var endTime: Long = 0L


    // get current time in seconds
    private fun currentTimeSeconds() = (Calendar.getInstance().time.time / 1000).toInt()

    private fun cancelTick() {
        tickJob?.cancel()
    }

    /**
     * Unlike cancelTick, clears the value to null, so observers can tell stopped from finished at
     * zero.
     */
    fun stop() {
        tickJob?.cancel()
        remainingState.value = null
    }

    @Synchronized
    fun startTimer(durationInSec: Long) {
        when (timerType) {
            is ParkingTimerType.INCREASE -> {
                // Shift the start back by the time already elapsed
                startTime = currentTimeSeconds() - durationInSec
            }

            is ParkingTimerType.DECREASE -> {
                // Stores a deadline rather than a counter, so each tick recomputes from the clock;
                // 90 gives 90, 89 … 0.
                endTime = currentTimeSeconds() + durationInSec
            }
        }

        // Cancel any earlier ticker so a restart never leaves two jobs writing to the same state.
        tickJob?.cancel()
        // Start flow calculation
        tickJob = tickerFlow(1.seconds)
            .onEach {
                val remaining = when (timerType) {
                    is ParkingTimerType.INCREASE -> currentTimeSeconds() - startTime
                    is ParkingTimerType.DECREASE -> (endTime - currentTimeSeconds()).coerceAtLeast(0L)
                }
                // Once a countdown reaches zero the ticker is cancelled; cancellation is
                // cooperative, so this pass still publishes the final zero value.
                if (timerType == ParkingTimerType.DECREASE && remaining <= 0L) {
                    cancelTick()
                }
                remainingState.value = remaining.toSessionDuration()
            }.launchIn(scope)
    }
}
