/*
 * Turns a Float into a redraw: gets a PathShaper from the frame, asks it for a Path at that value,
 * hands the Path to the frame, then invalidates.
 */
package com.jallelor.sdk.protected_

import android.graphics.Path
import kotlin.jvm.internal.Lambda

internal class PathProgressAction(private val view: ImageFrame) : Lambda<Unit>(1), Function1<Float, Unit> {

    override fun invoke(p1: Float) {
        updatePath(p1)
    }

    fun updatePath(f: Float) {
        // Frame and shaper members are reached through their keyed static dispatchers.
        val pathShaper = ImageFrame.dispatch(arrayOf<Any?>(view), 1535822710, -1535822701, System.currentTimeMillis().toInt()) as PathShaper
        val path = PathShaper.dispatch(arrayOf<Any?>(pathShaper, f), 1142318499, -1142318493, System.identityHashCode(pathShaper)) as Path
        ImageFrame.dispatch(arrayOf<Any?>(view, path), 1449211424, -1449211421, System.currentTimeMillis().toInt())
        // Invalidating last means the redraw uses the Path just handed over.
        view.invalidate()
    }
}
