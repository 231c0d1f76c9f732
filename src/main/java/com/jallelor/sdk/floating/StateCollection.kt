/*
 * Maps the owner's state flow to its showWindow flag and, for each value, notifies both listeners,
 * then either posts onFloatingResultVisible to the main handler or hides the owner.
 */
package com.jallelor.sdk.floating

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transform

internal class StateCollection(private val owner: FlowOwner) {

    suspend fun collectState(): Unit =
        FlowOwner.stateFlowOf(owner)
            .transform { emit(it.showWindow) }
            .collect(ResultCollector(owner))

    private class ResultCollector(private val owner: FlowOwner) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            owner.floatingResultEventListener?.onVisibilityChanged(value)
            owner.cameraListener?.onVisibilityChanged(value)
            // The visible case runs later on the main handler, while hiding runs at once in the
            // collecting coroutine.
            if (value) owner.mainHandler.post(owner::onFloatingResultVisible)
            else FlowOwner.hide(owner)
        }
    }
}
