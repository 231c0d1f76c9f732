package com.jallelor.sdk.floating

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emission suspends until the receiver's update returns, so updates never overlap for one
 * collector.
 */
internal class SnapshotCollector(private val source: FrameReceiver) : FlowCollector<Unit> {
    // Each emitted Unit is handed on to the receiver's suspending update.
    override suspend fun emit(value: Unit) {
        FrameReceiver.handleUpdate(source)
    }
}
