/*
 * Feeds tracker callbacks into the host: completions bump an atomic counter, and each progress
 * report launches a coroutine on the host that sends a progress event.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.progress.ProgressStyle
import com.jallelor.sdk.progress.ProgressTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StepListener internal constructor(private val host: FlowHost) : ProgressTracker.Listener {

    override fun onComplete() {
        // Only counts completions; no state machine event is sent here.
        host.completedSteps.incrementAndGet()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onProgress(step: Int, style: ProgressStyle?, duration: Int) {
        // The coroutine class is its own suspend block; launch starts it through create().
        host.launch(block = ProgressUpdateCoroutine(host, style, step, duration, null) as suspend CoroutineScope.() -> Unit)
    }
}
