/*
 * Sets one integer alpha on two Paint objects taken from the frame, then invalidates the frame;
 * invoke and setAlpha share one routine.
 */
package com.jallelor.sdk.protected_

import android.graphics.Paint
import kotlin.jvm.internal.Lambda

internal class AlphaInvalidateAction(private val view: ImageFrame) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        applyAlphaAndInvalidate(p1)
    }

    fun `setAlpha`(alpha: Int) {
        applyAlphaAndInvalidate(alpha)
    }

    private fun applyAlphaAndInvalidate(alpha: Int) {
        // Both paints are fetched through the frame's keyed static dispatcher.
        (ImageFrame.dispatch(arrayOf<Any?>(view), -94549336, 94549366, System.currentTimeMillis().toInt()) as Paint).setAlpha(alpha)
        (ImageFrame.dispatch(arrayOf<Any?>(view), -935734920, 935734933, System.currentTimeMillis().toInt()) as Paint).setAlpha(alpha)
        // Invalidation comes after both setAlpha calls, so the next draw sees both new values.
        view.invalidate()
    }
}
