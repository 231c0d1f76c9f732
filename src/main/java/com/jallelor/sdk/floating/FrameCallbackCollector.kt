package com.jallelor.sdk.floating

import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.events.FrameCallbacks
import kotlinx.coroutines.flow.FlowCollector

class FrameCallbackCollector(private val owner: FlowOwner) : FlowCollector<CameraFrame> {

    // Forwards each frame to the owner's frame callbacks, if any are set
    override suspend fun emit(value: CameraFrame) {
        // Read once so the null check and the call use the same instance.
        val callbacks: FrameCallbacks? = owner.frameCallbacks
        callbacks?.onFrame(value)
    }
}
