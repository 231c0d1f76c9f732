/*
 * Runs a two-second Android countdown that ticks once per second, emits the running state near the
 * end, and on finish restarts the session and launches a continuation on it.
 */
package com.jallelor.sdk.flow

import android.os.CountDownTimer
import com.jallelor.sdk.events.Dispatcher
import kotlinx.coroutines.launch

internal class SessionCountdownTimer(private val session: FlowHolder) : CountDownTimer(2000L, 1000L) {

    override fun onFinish() {
        session.countdown?.cancel()
        session.restart()
        session.launch(block = CountdownEmitContinuation(session))
    }

    override fun onTick(millisUntilFinished: Long) {
        // Once at most a second remains, emit the running state.
        if (millisUntilFinished <= 1000) {
            session.emitState(Dispatcher.BitmapFrame.RunningState)
        }
    }
}
