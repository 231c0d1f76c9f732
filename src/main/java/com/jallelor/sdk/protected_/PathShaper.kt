/*
 * Builds a closed oval outline of four cubic curves in a 300 by 400 box, scaled and then shifted
 * by an offset, and returns the part of it from top center that matches a progress fraction. Each
 * read of path builds a fresh outline from the current scale and offset. The setters re-point any
 * cached measure at that outline, so progress lengths follow them.
 */
package com.jallelor.sdk.protected_

import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF

class PathShaper {

    companion object {

        // Oval outline of a 300 x 400 box, scaled and then moved by the offset
        private fun createPath(scale: Float, offX: Float, offY: Float): Path {
            val path = Path()
            val centerX = 150f * scale + offX
            val zeroScaled = scale * 0f
            val top = zeroScaled + offY
            // Drawing starts at top center and runs clockwise through right side, bottom and left
            // side back to the start; for example, scale 2 and offset (10, 0) put the start at
            // (310, 0) and the bottom at y 800.
            path.moveTo(centerX, top)
            val right = 300f * scale + offX
            val upperY = 83.12f * scale + offY
            val middleY = 190.4f * scale + offY
            path.cubicTo(273.57f * scale + offX, top, right, upperY, right, middleY)
            val bottom = 400f * scale + offY
            path.cubicTo(right, 295.52f * scale + offY, 245.49f * scale + offX, bottom, centerX, bottom)
            val left = zeroScaled + offX
            path.cubicTo(54.51f * scale + offX, bottom, left, 297.68f * scale + offY, left, middleY)
            path.cubicTo(left, upperY, scale * 26.43f + offX, top, centerX, top)
            return path
        }
    }

    /**
     * The measure is built from the path on the first progress call and then reused; it is reset
     * to the current outline whenever the scale or offset changes.
     */
    private val lazyMeasure = lazy { PathMeasure(path, true) }

    private var scale = 1f
    private var offset = PointF(0f, 0f)

    val path: Path
        get() = createPath(scale, offset.x, offset.y)

    fun getPathForProgress(progress: Float): Path {
        return createSegmentPath(progress)
    }

    fun setOffset(x: Float, y: Float) {
        offset.x = x
        offset.y = y
        if (lazyMeasure.isInitialized()) lazyMeasure.value.setPath(path, true)
    }

    fun setScale(scale: Float) {
        this.scale = scale
        if (lazyMeasure.isInitialized()) lazyMeasure.value.setPath(path, true)
    }

    fun isZeroLength(): Boolean {
        return offset.length() == 0f
    }

    private fun getMeasure(): PathMeasure {
        return lazyMeasure.value
    }

    private fun createSegmentPath(progress: Float): Path {
        return Path().also {
            with(getMeasure()) {
                // The length covers the whole closed outline, so progress 0.5 copies about half
                // way round, to near bottom center.
                getSegment(0f, progress * length, it, true)
            }
        }
    }
}
