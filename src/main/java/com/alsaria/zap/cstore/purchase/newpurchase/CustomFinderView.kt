/*
 * Draws a scanner overlay on the library's ViewfinderView. It paints everything outside the
 * framing rectangle with the mask colour, or with the result colour when a result bitmap is set.
 * It then fills each inner corner of the frame, outside a quarter-circle arc, with the same paint
 * so the clear window looks rounded. The four corner Paths and arcRect are fields reused by every
 * onDraw call.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView

class CustomFinderView(context: Context?, attrs: AttributeSet?) :
    ViewfinderView(context, attrs) {

    /**
     * Corner radius in canvas pixels; each arc's bounding box is 2 * radius square, so 40 gives an
     * 80 by 80 box.
     */
    val radius: Float = 40F
    val angle = 90f

    private val topLeftCorner = Path()
    private val bottomLeftCorner = Path()
    private val topRightCorner = Path()
    private val bottomRightCorner = Path()

    /**
     * One bounds box shared by all four arcs; each corner sets it just before its arcTo.
     */
    private val arcRect = RectF()

    private lateinit var frame: Rect

    override fun onDraw(canvas: Canvas) {
        // Lets the base view update framingRect and previewSize before they are checked.
        refreshSizes()
        // previewSize is checked with framingRect before any drawing, and nothing is drawn until
        // both are set.
        if (framingRect == null || previewSize == null) {
            return
        }
        frame = framingRect
        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.color = if (resultBitmap != null) resultColor else maskColor

        paint.color = if (resultBitmap != null) resultColor else maskColor
        // Four bands cover the outside of the frame: full width above it, left and right strips at
        // the frame's height, and full width below, e.g. frame (140,560,940,1360) in a 1080x1920
        // view gives bands y 0..560, x 0..140, x 940..1080 and y 1360..1920.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), paint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), paint)
        canvas.drawRect(
            frame.right.toFloat(),
            frame.top.toFloat(),
            width.toFloat(),
            frame.bottom.toFloat(),
            paint,
        )
        canvas.drawRect(
            0f,
            frame.bottom.toFloat(),
            width.toFloat(),
            height.toFloat(),
            paint,
        )

        // The arc from 180° sweeping 90° ends at (left + radius, top), and the line back to the
        // corner closes a wedge outside the curve, e.g. left 100, top 200 gives (100,240),
        // (140,200), (100,200).
        topLeftCorner.moveTo(frame.left.toFloat(), frame.top + radius)
        arcRect.set(
            frame.left.toFloat(),
            frame.top.toFloat(),
            frame.left.toFloat() + radius * 2,
            frame.top + radius * 2,
        )
        topLeftCorner.arcTo(arcRect, 180f, angle)
        topLeftCorner.lineTo(frame.left.toFloat(), frame.top.toFloat())
        topLeftCorner.close()
        canvas.drawPath(topLeftCorner, paint)

        bottomLeftCorner.moveTo(frame.left.toFloat(), frame.bottom - radius)
        arcRect.set(
            frame.left.toFloat(),
            frame.bottom - radius * 2,
            frame.left.toFloat() + radius * 2,
            frame.bottom.toFloat(),
        )
        // Starting at 180° and sweeping -90° turns counter-clockwise to the box's bottom point
        // (left + radius, bottom).
        bottomLeftCorner.arcTo(arcRect, 180f, -angle)
        bottomLeftCorner.lineTo(frame.left.toFloat(), frame.bottom.toFloat())
        bottomLeftCorner.close()
        canvas.drawPath(bottomLeftCorner, paint)

        topRightCorner.moveTo(frame.right - radius, frame.top.toFloat())
        arcRect.set(
            frame.right - radius * 2,
            frame.top.toFloat(),
            frame.right.toFloat(),
            frame.top + radius * 2,
        )
        // From 270°, the box's top point (right - radius, top), a 90° sweep ends at (right, top +
        // radius).
        topRightCorner.arcTo(arcRect, 270f, angle)
        topRightCorner.lineTo(frame.right.toFloat(), frame.top.toFloat())
        topRightCorner.close()
        canvas.drawPath(topRightCorner, paint)

        bottomRightCorner.moveTo(frame.right.toFloat(), frame.top - radius)
        arcRect.set(
            frame.right - radius * 2,
            frame.bottom - radius * 2,
            frame.right.toFloat(),
            frame.bottom.toFloat(),
        )
        // Sweeps from the box's right side at 0° to its bottom at 90° before the line to the
        // bottom-right corner.
        bottomRightCorner.arcTo(arcRect, 0f, angle)
        bottomRightCorner.lineTo(frame.right.toFloat(), frame.bottom.toFloat())
        bottomRightCorner.close()
        canvas.drawPath(bottomRightCorner, paint)
    }
}
