/*
 * Passes the manager's current camera settings to the callback's onPreviewAvailable, if a callback
 * is still referenced.
 */
package ixrerex.camerax

import com.ixrerex.camerax.CameraXManager

internal class PreviewAvailableNotifier(
    private val manager: CameraXManager
) {

    fun notifyAvailable() = manager
        .cameraCallback
        ?.get()
        ?.onPreviewAvailable(manager.cameraSettings)
}
