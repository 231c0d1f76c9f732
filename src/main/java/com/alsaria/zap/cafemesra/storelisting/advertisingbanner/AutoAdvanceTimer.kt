/*
 * Wraps a CountDownTimer that calls onFinished once a set duration elapses. Each 200 ms tick
 * records the time left, so start(isResumed = true) can continue from the last recorded tick after
 * a cancel instead of restarting the full duration.
 */
package com.alsaria.zap.cafemesra.storelisting.advertisingbanner

import android.os.CountDownTimer
import kotlin.time.Duration

class AutoAdvanceTimer(
    private val duration: Duration,
    val onFinished: () -> Unit
) {

    private var timer: CountDownTimer? = null
    private var running: Boolean = false
    private var remainingMillis: Long = duration.inWholeMilliseconds

    /**
     * Only a running timer is cancelled. Nothing clears running when the countdown finishes, so
     * after a finish the flag stays true until the next cancel.
     */
    fun cancel() {
        if (running) {
            timer?.cancel()
        }
        running = false
    }

    fun start(isResumed: Boolean = false) {
        // Stops any earlier countdown first, so each start leaves a single live timer calling
        // onFinished.
        cancel()
        timer = object : CountDownTimer(
            if (isResumed) remainingMillis else duration.inWholeMilliseconds,
            200
        ) {
            override fun onFinish() {
                onFinished()
            }

            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
            }
        }.start()
        running = true
    }
}
