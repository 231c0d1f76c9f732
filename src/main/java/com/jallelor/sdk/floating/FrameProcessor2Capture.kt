/*
 * Converts a camera frame's image to a bitmap using the processor's orientation and emits it on
 * the processor's bitmaps.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.utils.BitmapUtils

internal class FrameProcessor2Capture(private val outer: FrameProcessor2, private val camera: CameraFrame) {
    suspend fun capture() {
        // If orientation is null, the frame is skipped and nothing is emitted.
        outer.orientation?.let { orientation: Orientation ->
            outer.bitmaps.emit(BitmapUtils.toBitmap(camera.image, orientation))
        }
    }
}
