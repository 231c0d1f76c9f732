package com.jallelor.sdk.cameray

import android.graphics.Bitmap

/**
 * One preview frame from the camera, as bitmaps or as raw bytes, with the time it was taken.
 */
interface CameraFrame {
    /** A grey bitmap of the frame, taking every [sideFactor]-th pixel of every [sideFactor]-th row. */
    fun getScaledBitmap(sideFactor: Int): Bitmap

    val bitmap: Bitmap

    /** The frame's bytes in the layout of the given codec colour format. */
    fun getPlane(format: Int): ByteArray

    val timestamp: Long
}
