/*
 * Routes one capture event to its owning activity, mapping the loading, idle and ready states to
 * separate owner calls.
 */
package com.jallelor.sdk.flow2

import com.jallelor.sdk.events.CaptureEvent

internal class EmitStateCoroutine(private val state: CaptureEvent, private val owner: VerificationActivity) {
    /**
     * Emitting to the flow is a suspending call, so run must suspend; event types not listed here
     * do nothing.
     */
    suspend fun run() = when (state) {
        is CaptureEvent.LoadingState -> owner.stateFlow.emit(true)
        is CaptureEvent.IdleState -> owner.resetState()
        is CaptureEvent.ReadyState -> owner.handleResults(state.results)
        else -> {}
    }
}
