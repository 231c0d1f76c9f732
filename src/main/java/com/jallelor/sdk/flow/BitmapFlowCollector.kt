package com.jallelor.sdk.flow

import android.graphics.Bitmap
import com.jallelor.sdk.events.FrameEvent
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class BitmapFlowCollector(private val scope : CoroutineScope,private val owner: FlowHolder) :  FlowCollector<Bitmap> {
    /**
     * Each frame is published to owner wrapped as a BitmapFrame, after the log tag of the
     * collector's scope is read.
     */
    override suspend fun emit(value: Bitmap) {
        val s = logTag(scope)
        owner.publishFrame(FrameEvent.Input.BitmapFrame(value))
    }


}
