package com.jallelor.sdk.flow

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Combines the owner's source, rect size and frame size flows and hands the
 * combined values to a [RectSizeCollector] for [owner].
 */
internal class FlowCollectJob(private val owner: Coordinator) {

    suspend fun collect() {
        val combined = combine(
            owner.newFlow.filterNotNull(),
            owner.rectSizes.filterNotNull(),
            owner.frameSizes.distinctUntilChanged().filterNotNull(),
        ) { source, rectSize, frameSize ->
            Triple(source, rectSize, frameSize)
        }

        // Suspends until the combined flow ends, and every triple goes to this single collector
        // built for the same owner.
        combined.collect(RectSizeCollector(owner))
    }
}
