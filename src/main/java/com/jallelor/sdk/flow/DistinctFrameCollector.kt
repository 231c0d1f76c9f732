package com.jallelor.sdk.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects frames from source and dispatches to frame handler.
 */
internal class DistinctFrameCollector(private val source: Coordinator) {
    suspend fun collect(scope: CoroutineScope) {
        // Drops a frame when it is equivalent to the one collected just before it
        val uniqueFrames = source.frames.distinctUntilChanged() { previous, current -> previous == current }
        // The handler is built per call, sharing the caller's scope.
        val frameHandler = FrameHandler(scope, source)
        // Suspends until the frame stream ends, so the handler sees only the deduplicated frames,
        // in order.
        uniqueFrames.collect(frameHandler)
    }
}
