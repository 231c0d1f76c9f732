/*
 * Sends the four rectangles given at construction, in that order, as one ResetEvent.Failure on the
 * flow CameraSession.flowFor returns for this session.
 */
package com.jallelor.sdk.floating

import android.graphics.Rect
import com.jallelor.sdk.events.ResetEvent

internal class RectEmitter(
    private val source: CameraSession,
    private val firstRect: Rect,
    private val secondRect: Rect,
    private val thirdRect: Rect,
    private val fourthRect: Rect
) {
    /**
     * The function suspends, so it must be called from a coroutine.
     */
    suspend fun emitRegions() {
        // Publishes the four region rectangles to the session's shared flow.
        val flow = CameraSession.flowFor(source)
        flow.emit(ResetEvent.Failure(firstRect, secondRect, thirdRect, fourthRect))
    }
}
