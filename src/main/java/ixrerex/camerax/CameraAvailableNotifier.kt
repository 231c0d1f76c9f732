/*
 * Tells the manager's camera callback, if one is still referenced, that the camera is available
 * and whether it has flash.
 */
package ixrerex.camerax

import com.ixrerex.camerax.CameraXManager

internal class CameraAvailableNotifier(
    private val manager: CameraXManager
) {

    fun notifyAvailable() = manager
        .cameraCallback
        ?.get()
        ?.onCameraAvailable(manager.cameraCapabilities.hasFlash)
}
