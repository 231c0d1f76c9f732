/*
 * Sends one capture built from the given rectangles to the hub's capture flow, then a reset
 * completion, suspending on each emit in turn.
 */
package com.jallelor.sdk.floating

import android.graphics.Rect
import android.graphics.RectF
import com.jallelor.sdk.events.CaptureSession
import com.jallelor.sdk.events.FlowSources.ResetEvent

internal class CaptureSessionEmitter(
    private val hub: CameraSession,
    private val rect: Rect,
    private val fRect: RectF
) {
    suspend fun emitSequence() {
        CameraSession.captureFlow(hub).emit(CaptureSession(rect, fRect))
        // Runs only after the capture emit returns, with false as its flag.
        CameraSession.resetEvents(hub).emit(ResetEvent.Completed(false))
        // The progress event is only sent while the session's checker reports active
        if (CameraSession.checker(hub).isActive()) {
            CameraSession.resetEvents(hub).emit(ResetEvent.Progress)
        }
    }
}
