/*
 * Exposes the manager's hasHighResolutionSupport flag as a read-write property; each read and
 * write goes straight to the manager.
 */
package ixrerex.camerax

import com.ixrerex.camerax.CameraXManager

internal class HighResolutionSupportProperty(
    private val manager: CameraXManager
) {
    var value: Boolean
        get() = manager.hasHighResolutionSupport
        set(value) {
            manager.hasHighResolutionSupport = value
        }
}
