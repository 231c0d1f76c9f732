package com.jallelor.sdk.protected_

import android.graphics.PointF
import kotlin.jvm.internal.Lambda

internal class PointUpdateLambda(
    private val view: ImageFrame
) : Lambda<Unit>(1), ((PointF) -> Unit) {

    override fun invoke(p1: PointF) {
        // Two shapers receive the point mirrored on opposite axes
        view.xMirroredShaper.moveTo(-p1.x, p1.y)
        view.yMirroredShaper.moveTo(p1.x, -p1.y)

        // Redraw once after both shapers move, so neither is drawn at the old point.
        view.invalidate()
    }
}
