/*
 * Paints the scanner overlay: a translucent mask over everything outside the library's
 * framingRect, plus rounded bracket corners around it. refreshSizes caches the four mask
 * rectangles from the current framingRect, and onDraw paints them. For each corner, onDraw then
 * fills the sliver between the arc and the square corner with the mask paint, so the clear window
 * looks rounded. Last, it strokes the arc and two straight segments with the frame paint.
 */
package com.alsaria.zap.miniapp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView
import com.alsaria.zap.utils.dpToPxFloat

class BarcodeViewFinderView(context: Context?, attrs: AttributeSet?) : ViewfinderView(context, attrs) {

    /**
     * Mask bands around the framing rectangle: top and bottom span the full width, while left and
     * right cover only the frame's height. Because of this they never overlap, and the translucent
     * paint is never doubled.
     */
    private lateinit var topMaskRect: Rect
    private lateinit var leftMaskRect: Rect
    private lateinit var rightMaskRect: Rect
    private lateinit var bottomMaskRect: Rect

    private val topLeftPath = Path()
    private val bottomLeftPath = Path()
    private val topRightPath = Path()
    private val bottomRightPath = Path()

    /**
     * The mask rectangles are rebuilt only when a framing rect exists, and onDraw paints them
     * assuming they were set here first.
     */
    override fun refreshSizes() {
        super.refreshSizes()
        framingRect?.let { rect ->
            topMaskRect = Rect(0, 0, width, rect.top)
            leftMaskRect = Rect(0, rect.top, rect.left, rect.bottom)
            rightMaskRect = Rect(rect.right, rect.top, width, rect.bottom)
            bottomMaskRect = Rect(0, rect.bottom, width, height)
        }
    }

    // Precomputed values
    private val cornerRect = RectF() // Reused to reduce allocations
    /**
     * cornerLength is both the arc radius and the length of the straight stroke past each arc end.
     * cornerDiameter is the side of the arc's bounding square, so each bracket reaches
     * cornerDiameter along both edges from the corner.
     */
    private val cornerLength = dpToPxFloat(20f)
    private val cornerDiameter = cornerLength * 2
    private val cornerSweep = 90f

    private val maskPaint = Paint().apply {
        color = Color.parseColor("#B3000000")
        isAntiAlias = true
    }

    private val framePaint = Paint().apply {
        strokeWidth = dpToPxFloat(5f)
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        color = Color.parseColor("#FFD900")
        isAntiAlias = true
    }

    /**
     * super.onDraw is not called, so only this overlay is drawn. Nothing is drawn until both
     * framingRect and previewSize exist.
     */
    override fun onDraw(canvas: Canvas) {
        val localFrame = framingRect ?: return
        previewSize ?: return

        canvas.drawRect(topMaskRect, maskPaint)
        canvas.drawRect(leftMaskRect, maskPaint)
        canvas.drawRect(rightMaskRect, maskPaint)
        canvas.drawRect(bottomMaskRect, maskPaint)

        // Top left
        topLeftPath.reset()
        // Angles run from 0 at three o'clock and grow clockwise. Example with left 100, top 200
        // and cornerLength 60: the path starts at (100, 260) and arcs from 180 to 270 degrees,
        // ending at (160, 200). It then goes to the corner (100, 200) and closes, which outlines
        // the sliver the mask fills.
        topLeftPath.moveTo(localFrame.left.toFloat(), localFrame.top + cornerLength)
        // cornerRect is shared by all four corners, so each corner must set it before both its
        // arcTo and its drawArc.
        cornerRect.set(
            localFrame.left.toFloat(),
            localFrame.top.toFloat(),
            localFrame.left + cornerDiameter,
            localFrame.top + cornerDiameter
        )
        topLeftPath.arcTo(cornerRect, 180f, cornerSweep)
        topLeftPath.lineTo(localFrame.left.toFloat(), localFrame.top.toFloat())
        topLeftPath.close()
        canvas.drawPath(topLeftPath, maskPaint)
        // The arc and the two lines meet end to end: the vertical line runs from top+L to top+2L,
        // and the horizontal line from left+L to left+2L.
        canvas.drawArc(cornerRect, 180f, 90f, false, framePaint)
        canvas.drawLine(
            localFrame.left.toFloat(),
            localFrame.top + cornerLength,
            localFrame.left.toFloat(),
            localFrame.top + cornerDiameter,
            framePaint
        )
        canvas.drawLine(
            localFrame.left + cornerLength,
            localFrame.top.toFloat(),
            localFrame.left + cornerDiameter,
            localFrame.top.toFloat(),
            framePaint
        )

        // Bottom left
        bottomLeftPath.reset()
        bottomLeftPath.moveTo(localFrame.left.toFloat(), localFrame.bottom - cornerLength)
        cornerRect.set(
            localFrame.left.toFloat(),
            localFrame.bottom - cornerDiameter,
            localFrame.left + cornerDiameter,
            localFrame.bottom.toFloat()
        )
        // The negative sweep goes counter-clockwise from 180 to 90 degrees and ends on the bottom
        // edge. The drawArc call that follows covers the same span, written as start 90 with sweep
        // 90.
        bottomLeftPath.arcTo(cornerRect, 180f, -cornerSweep)
        bottomLeftPath.lineTo(localFrame.left.toFloat(), localFrame.bottom.toFloat())
        bottomLeftPath.close()
        canvas.drawPath(bottomLeftPath, maskPaint)
        canvas.drawArc(cornerRect, 90f, 90f, false, framePaint)
        canvas.drawLine(
            localFrame.left.toFloat(),
            localFrame.bottom - cornerLength,
            localFrame.left.toFloat(),
            localFrame.bottom - cornerDiameter,
            framePaint
        )
        canvas.drawLine(
            localFrame.left + cornerLength,
            localFrame.bottom.toFloat(),
            localFrame.left + cornerDiameter,
            localFrame.bottom.toFloat(),
            framePaint
        )

        // Top right
        topRightPath.reset()
        topRightPath.moveTo(localFrame.right - cornerLength, localFrame.top.toFloat())
        cornerRect.set(
            localFrame.right - cornerDiameter,
            localFrame.top.toFloat(),
            localFrame.right.toFloat(),
            localFrame.top + cornerDiameter
        )
        // Starts on the top edge at 270 degrees and sweeps to 360, ending on the right edge at
        // top+cornerLength.
        topRightPath.arcTo(cornerRect, 270f, cornerSweep)
        topRightPath.lineTo(localFrame.right.toFloat(), localFrame.top.toFloat())
        topRightPath.close()
        canvas.drawPath(topRightPath, maskPaint)
        canvas.drawArc(cornerRect, 270f, 90f, false, framePaint)
        canvas.drawLine(
            localFrame.right.toFloat(),
            localFrame.top + cornerLength,
            localFrame.right.toFloat(),
            localFrame.top + cornerDiameter,
            framePaint
        )
        canvas.drawLine(
            localFrame.right - cornerLength,
            localFrame.top.toFloat(),
            localFrame.right - cornerDiameter,
            localFrame.top.toFloat(),
            framePaint
        )

        // Bottom right
        bottomRightPath.reset()
        bottomRightPath.moveTo(localFrame.right.toFloat(), localFrame.bottom - cornerLength)
        cornerRect.set(
            localFrame.right - cornerDiameter,
            localFrame.bottom - cornerDiameter,
            localFrame.right.toFloat(),
            localFrame.bottom.toFloat()
        )
        // Runs from the right edge at 0 degrees to the bottom edge at 90.
        bottomRightPath.arcTo(cornerRect, 0f, cornerSweep)
        bottomRightPath.lineTo(localFrame.right.toFloat(), localFrame.bottom.toFloat())
        bottomRightPath.close()
        canvas.drawPath(bottomRightPath, maskPaint)
        canvas.drawArc(cornerRect, 0f, 90f, false, framePaint)
        canvas.drawLine(
            localFrame.right.toFloat(),
            localFrame.bottom - cornerLength,
            localFrame.right.toFloat(),
            localFrame.bottom - cornerDiameter,
            framePaint
        )
        canvas.drawLine(
            localFrame.right - cornerLength,
            localFrame.bottom.toFloat(),
            localFrame.right - cornerDiameter,
            localFrame.bottom.toFloat(),
            framePaint
        )
    }
}
