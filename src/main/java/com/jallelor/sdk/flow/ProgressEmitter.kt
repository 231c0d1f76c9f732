package com.jallelor.sdk.flow

import com.jallelor.sdk.events.FlowSources
import com.jallelor.sdk.events.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Forwards each collected value to the frame as inverted progress (1 - value).
 */
internal class ProgressEmitter(
    private val frame: ImageFrame
) : FlowCollector<FlowSources.ProgressValue> {
    override suspend fun emit(value: FlowSources.ProgressValue) {
        // Each update is switched onto the context from Dispatchers.Main before reaching the frame.
        withContext(Dispatchers.Main) {
            // Inverts the incoming fraction, so 0.25 becomes an update of 0.75; a value of 0
            // yields a full 1.0.
            frame.emitProgress(UiEvent.Progress.Update(1.0f - value.value.toFloat()))
        }
    }
}
