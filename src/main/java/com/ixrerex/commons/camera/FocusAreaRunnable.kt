/*
 * Acts on a tap at view point (focusX, focusY) against the Camera1Manager. It builds a 100-pixel
 * box around the point in the camera's area space, then, holding manager.d, either calls autoFocus
 * or writes the box into the camera parameters.
 */
package com.ixrerex.commons.camera

import android.graphics.Rect
import android.hardware.Camera
import android.view.View
import com.ixrerex.commons.log.Log

internal class FocusAreaRunnable(
    val manager: Camera1Manager,
    val focusX: Int,
    val focusY: Int
) :
    Runnable {

    override fun run() {
        val width = manager.w?.width ?: 0
        val height = manager.w?.height ?: 0
        // Map view coordinates to the camera's -1000..1000 area space
        val x1 = ((focusX - 50) / width.toFloat() * 2000 - 1000).toInt()
        // For example, with a view 1000 wide and focusX 500, x1 is (450 / 1000 * 2000 - 1000) =
        // -100 and x2 is 100.
        val x2 = ((focusX + 50) / width.toFloat() * 2000 - 1000).toInt()
        val y1 = ((focusY - 50) / height.toFloat() * 2000 - 1000).toInt()
        val y2 = ((focusY + 50) / height.toFloat() * 2000 - 1000).toInt()

        synchronized(manager.d) {
            try {
                val camera = manager.a ?: return
                // Nothing is done while manager.focusing is true.
                if (!manager.focusing) {
                    if (manager.f) {
                        manager.s = true
                        camera.autoFocus(manager.e)
                    } else {
                        val params = camera.parameters
                        manager.addAreas(params, Rect(x1, y1, x2, y2))
                        // getParameters hands back a copy, so the changed params must be set back
                        // on the camera for the new areas to take effect.
                        camera.parameters = params
                    }
                }
            } catch (e: Exception) {
                Log.printStackTrace(e)
            }
        }
    }
}
