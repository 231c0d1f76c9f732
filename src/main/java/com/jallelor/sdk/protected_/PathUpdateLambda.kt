/*
 * Shapes each Float length into a path via the view's pathShaper, sets it on the view, saves the
 * length in holder, then invalidates to redraw.
 */
package com.jallelor.sdk.protected_

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class PathUpdateLambda(private val view: ImageFrame, private val holder: Ref.FloatRef) : Lambda<Unit>(1), ((Float) -> Unit) {
    override fun invoke(p1: Float) {
        updatePath(p1)
    }

    private fun updatePath(length: Float) {
        val path = view.pathShaper.shape(length)
        view.path = path
        holder.element = length
        view.invalidate()
    }
}
