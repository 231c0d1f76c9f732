package com.jallelor.sdk.flow

import android.graphics.Bitmap
import com.jallelor.sdk.events.FrameEvent
import com.jallelor.sdk.utils.Timestamps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class BitmapFlowCollector(private val scope : CoroutineScope,private val owner: FlowHolder) :  FlowCollector<Bitmap> {
    /**
     * Each frame is published to owner wrapped as a BitmapFrame, after Timestamps.dispatch is
     * called with the collector's scope.
     */
    override suspend fun emit(value: Bitmap) {
        val s = Timestamps.dispatch(scope)
        owner.publishFrame(FrameEvent.Input.BitmapFrame(value))
    }


}
