/*
 * Turns each session, size and rotation triple into a frame progress update published through the
 * constructor's image frame.
 */
package com.jallelor.sdk.flow

import android.util.Size
import com.jallelor.sdk.events.CaptureSession
import com.jallelor.sdk.events.Dispatcher
import kotlinx.coroutines.flow.FlowCollector

class RectSizeCollector(private val source: ImageFrame) : FlowCollector<Triple<CaptureSession, Size, Int>> {
    override suspend fun emit(value: Triple<CaptureSession, Size, Int>) {
        // Only the session's rect is forwarded; the session itself is dropped.
        val rect = value.first.rect
        val size = value.second
        val rotation = value.third
        source.publishProgress(Dispatcher.ProgressUpdate.Frame(rect, size, rotation))
    }
}
