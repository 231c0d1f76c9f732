/*
 * Starts a session on the owner every time the collected flow emits.
 */
package com.jallelor.sdk.floating

import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val owner: FrameProcessor) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        owner.startSession()
    }
}
