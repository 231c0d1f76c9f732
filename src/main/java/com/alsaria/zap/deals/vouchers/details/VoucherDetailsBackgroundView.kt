/*
 * Draws a ticket-shaped background, with a tinted top path and a white bottom path that are built
 * by a path builder from a cut radius, a corner radius, the view size and an anchor position.
 * Setting the anchor rebuilds the paths from the measured size and asks for a redraw. Each draw
 * rebuilds them again from the current width and height before filling them.
 */
package com.alsaria.zap.deals.vouchers.details

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPxFloat

class VoucherDetailsBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    private val shapePaths = TicketShapePathBuilder(
        cutRadiusPx = dpToPxFloat(16f),
        cornerRadiusPx = dpToPxFloat(8f),
    )

    private val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val tintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.backgroundERC)
        style = Paint.Style.FILL
    }

    /**
     * Vertical anchor in pixels. It stays 0 until a caller sets anchorPx.
     */
    private var cutoutCenterYPx: Int = 0

    var anchorPx: Int
        get() = cutoutCenterYPx
        set(value) {
            cutoutCenterYPx = value
            shapePaths.updateSize(
                containerWidthPx = measuredWidth,
                containerHeightPx = measuredHeight,
                anchorPx = cutoutCenterYPx,
            )
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rebuilding on every draw keeps the paths matching the current size, even if layout
        // changed after the anchor was set.
        shapePaths.updateSize(width, height, cutoutCenterYPx)

        val top = shapePaths.getTopPath()
        val bottom = shapePaths.getBottomPath()

        canvas.drawPath(top, tintPaint)
        canvas.drawPath(bottom, whitePaint)
    }
}
