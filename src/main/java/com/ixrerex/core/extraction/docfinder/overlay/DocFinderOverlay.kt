/*
 * Document-finder overlay that builds a solid and a dashed outline paint in the scan-overlay style
 * colour, and on each draw checks visibility and logs whether corners are present. Stroke widths,
 * miter limits and the dash pattern are set only in calculate, so until it runs both paints keep
 * their default width. update only logs.
 */
package com.ixrerex.core.extraction.docfinder.overlay

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.log.LogLevel
import com.ixrerex.commons.utils.dpToPx
import com.ixrerex.core.MobileContext
import com.ixrerex.core.R_2
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.overlay.JVisionOverlay

class DocFinderOverlay(context: MobileContext) : JVisionOverlay(context) {

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeJoin = Paint.Join.MITER
        // Falls back to white when the style map has no scan-overlay colour.
        color = styleMap[R_2.attr.ixrerex_scanOverlay] ?: Color.WHITE
        style = Paint.Style.STROKE
    }

    private val dashedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeJoin = Paint.Join.MITER
        color = styleMap[R_2.attr.ixrerex_scanOverlay] ?: Color.WHITE
        style = Paint.Style.STROKE
    }

    init {
        useCenterCrop = true
    }

    private val corners = emptyList<Any>()

    override fun update(extractionUpdate: ExtractionUpdateInterface) {
        Log.v(LogLevel.OFF) { "update()" }
    }

    override fun doDraw(canvas: Canvas) {
        super.doDraw(canvas)

        // The base class draws first; this check only stops the corner handling below.
        if (visibility.get() != View.VISIBLE) return

        if (corners.isEmpty()) {
            Log.v("No corners detected")
            return
        }

        Log.v("Corners detected")
    }

    override fun calculate(cameraSettings: CameraSettings, extractionArea: Rect) {
        super.calculate(cameraSettings, extractionArea)
        strokePaint.strokeWidth = 6.dpToPx(mobileContext)
        dashedPaint.strokeWidth = 2.dpToPx(mobileContext)
        // Each paint's miter limit takes its own stroke width value, so it changes with screen
        // density.
        strokePaint.strokeMiter = strokePaint.strokeWidth
        dashedPaint.strokeMiter = dashedPaint.strokeWidth
        // The dash runs 10 px on and 5 px off from phase 0, with the second pair repeating the
        // first.
        dashedPaint.pathEffect = DashPathEffect(floatArrayOf(10f, 5f, 10f, 5f), 0f)
    }
}
