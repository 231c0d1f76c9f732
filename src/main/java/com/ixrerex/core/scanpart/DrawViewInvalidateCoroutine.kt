/*
 * Suspend callable that invalidates the scan view's draw view, if present.
 */
package com.ixrerex.core.scanpart

import com.ixrerex.core.views.CameraScanView

class DrawViewInvalidateCoroutine(private val view: CameraScanView) : suspend () -> Unit {
    override suspend fun invoke() {
        view.drawView?.invalidate()
    }
}
