/*
 * Packs a session, frame size and rotation into one triple, unchanged.
 */
package com.jallelor.sdk.flow

import android.util.Size
import com.jallelor.sdk.events.CaptureSession

suspend fun processFrame(
    session: CaptureSession,
    size: Size,
    rotation: Int,
): Triple<CaptureSession, Size, Int> = Triple(session, size, rotation)
