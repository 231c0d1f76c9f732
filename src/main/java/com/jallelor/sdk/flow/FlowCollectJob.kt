package com.jallelor.sdk.flow

import kotlinx.coroutines.flow.i_2

/**
 * Combines the owner's source, rect size and frame size flows and hands the
 * combined values to a [RectSizeCollector] for [owner].
 */
internal class FlowCollectJob(private val owner: Coordinator) {

    suspend fun collect() {
        val combined = i_2.p(
            i_2.E(owner.newFlow),
            i_2.E(owner.rectSizes),
            i_2.E(i_2.v(owner.frameSizes)),
        ) { source, rectSize, frameSize ->
            Triple(source, rectSize, frameSize)
        }

        // Suspends until the combined flow ends, and every triple goes to this single collector
        // built for the same owner.
        combined.collect(RectSizeCollector(owner))
    }
}
