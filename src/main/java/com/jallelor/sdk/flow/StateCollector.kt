/*
 * Copies the progress, elapsed and total of each OverlayEvent into the holder as a
 * BitmapFrame.Progress state.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.events.Dispatcher
import com.jallelor.sdk.events.Events
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val source: FlowHolder) : FlowCollector<Events.OverlayEvent> {

    /**
     * Every event sets a new state, with no filtering of repeated values here.
     */
    override suspend fun emit(value: Events.OverlayEvent) {
        source.apply {
            setState(
                Dispatcher.BitmapFrame.Progress(
                    value.progress,
                    value.elapsed,
                    value.total
                )
            )
        }
    }
}
