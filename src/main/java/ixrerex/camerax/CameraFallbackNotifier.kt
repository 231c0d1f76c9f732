/*
 * Logs a warning, then tells the manager's camera callback, if one is still referenced, that a
 * fallback occurred.
 */
package ixrerex.camerax

import com.ixrerex.camerax.CameraXManager
import com.ixrerex.commons.log.Log

internal class CameraFallbackNotifier(
    private val manager: CameraXManager
) {

    fun notifyFallback() {
        Log.w("Camera fallback triggered.")
        manager.cameraCallback?.get()?.onCameraFallback()
    }
}
