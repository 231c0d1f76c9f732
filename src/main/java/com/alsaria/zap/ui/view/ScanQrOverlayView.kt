/*
 * Draws a translucent black layer over the whole view and cuts a transparent rounded square out of
 * it to frame a QR scan area. The square's size and position come from dimension resources, and
 * styled attributes can override them. Its right edge mirrors frameLeft against the screen width,
 * so the hole is centred on the screen, not on the view.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import res.R

class ScanQrOverlayView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Screen width, not the view's width; e.g. 1080 px screen with a 600 px frame gives left 240
     * and right 1080 - 240 = 840.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    private var frameWidth = resources.getDimensionPixelSize(R.dimen.scan_qr_frame_edge).toFloat()
    private var frameLeft = (screenWidth - frameWidth) / 2
    private var frameTop = resources.getDimensionPixelSize(R.dimen.scan_qr_frame_top)
    private val cornerRadius = resources.getDimension(R.dimen.scan_qr_frame_corner_radius)
    private val overlayPaint: Paint
    private val clearPaint: Paint

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ScanQrOverlayView).run {
            frameTop = getDimension(2, frameTop.toFloat()).toInt()
            // Width is read before left so that the default left is computed from the overridden
            // width, keeping the frame centred unless attribute 0 is set.
            frameWidth = getDimension(1, frameWidth)
            frameLeft = getDimension(0, (screenWidth - frameWidth) / 2)
            recycle()
        }

        overlayPaint = Paint().apply {
            color = 0xFF000000.toInt()
            style = Paint.Style.FILL
            alpha = 178 // 70%
        }

        clearPaint = Paint().apply {
            color = Color.TRANSPARENT
            style = Paint.Style.FILL
            // CLEAR mode zeroes the destination pixels, so the paint colour does not matter and
            // the hole shows whatever lies beneath the view.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw the overlay
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)

        // Clear the square area using the clearPaint
        canvas.drawRoundRect(
            frameLeft, frameTop.toFloat(),
            screenWidth - frameLeft, frameTop + frameWidth, cornerRadius, cornerRadius, clearPaint
        )
    }
}
