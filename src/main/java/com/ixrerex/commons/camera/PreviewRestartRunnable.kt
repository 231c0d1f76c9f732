/*
 * Rebuilds the camera preview on a new surface while holding manager.d. It calls onStopPreview on
 * manager.i, passes the surface, size, mirroring and rotation to manager.a, then restarts the
 * preview unless isPausePreview is set.
 */
package com.ixrerex.commons.camera

import android.graphics.SurfaceTexture

internal class PreviewRestartRunnable(
    val manager: Camera1Manager,
    val surface: SurfaceTexture,
    val previewWidth: Int,
    val previewHeight: Int,
    val mirrored: Boolean,
    val rotation: Int
) :
    Runnable {

    override fun run() {
        // FocusAreaRunnable locks the same manager.d, so a focus request cannot run while the
        // preview is being rebuilt.
        synchronized(manager.d) {
            val camera = manager.a
            val cameraCallbackInterface = manager.i
            cameraCallbackInterface?.onStopPreview()
            manager.a(surface, previewWidth, previewHeight, mirrored, rotation)
            if (!manager.isPausePreview) {
                manager.startPreview()
            }
        }
    }
}
