/*
 * Function of a Float that passes its argument straight to the frame's setAlpha.
 */
package com.jallelor.sdk.protected_

import kotlin.jvm.internal.Lambda

internal class AlphaSetter(private val view: ImageFrame) : Lambda<Unit>(1), Function1<Float, Unit> {

    override fun invoke(p1: Float) {
        applyAlpha(p1)
    }

    fun applyAlpha(f: Float) {
        view.setAlpha(f)
    }
}
