/*
 * Routes one flow output to its host: a suspending block keeps a single output and, when run,
 * passes it by kind to the matching FlowHost call.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.FlowHost.FlowOutput
import com.jallelor.sdk.floating.FlowHost.FlowOutput.ErrorState
import com.jallelor.sdk.floating.FlowHost.FlowOutput.FlowOutputEnd
import com.jallelor.sdk.floating.FlowHost.FlowOutput.FlowOutputValue
import com.jallelor.sdk.floating.FlowHost.FlowOutput.FrameState
import com.jallelor.sdk.floating.FlowHost.FlowOutput.WaitingState
import kotlinx.coroutines.CoroutineScope

/**
 * The output is fixed at construction, so each run dispatches that same value; the scope argument
 * is never used.
 */
private class CameraStreamContinuation(
    private val state: FlowOutput?,
    private val owner: FlowHost,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (state) {

            // A null output has nothing to deliver, so the host is left untouched.
            null -> {
            }

            is FrameState -> owner.pushFrame(state.frame)

            is WaitingState -> owner.sendFrame(state.frame)

            is FlowOutputEnd -> owner.finish()

            is ErrorState -> owner.reportResult(state.toSuccessResult())

            is FlowOutputValue -> owner.handleValue(state.value)

            // Any other output needs no action here.
            else -> {
            }
        }
    }
}
