/*
 * Adapts the manager's requestFocus to a two-int function, passing both arguments through in the
 * same order.
 */
package ixrerex.camerax

import com.ixrerex.camerax.CameraXManager

internal class RequestFocusFunction(
    private val manager: CameraXManager
) : Function2<Int, Int, Unit> {

    override fun invoke(p1: Int, p2: Int) {
        manager.requestFocus(p1, p2)
    }
}
