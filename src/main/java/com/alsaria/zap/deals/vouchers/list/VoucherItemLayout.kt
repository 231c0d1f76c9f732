/*
 * Clips everything the children draw to a ticket outline with rounded corners and a notch cut into
 * each side. The outline is rebuilt from the measured size on each measure pass and applied as a
 * clip just before children are drawn, so drawing uses the path from the latest measure.
 */
package com.alsaria.zap.deals.vouchers.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.alsaria.zap.utils.dpToPxFloat

class VoucherItemLayout : FrameLayout {
    /**
     * Corner radius 8dp and notch radius 10dp, converted to pixels for this device.
     */
    private val shape: VoucherShape = TicketShape(dpToPxFloat(8f), dpToPxFloat(10f))
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        color = Color.WHITE
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    init {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    )

    override fun dispatchDraw(canvas: Canvas) {
        // Clipping before super means no child can paint outside the ticket outline, notches
        // included.
        canvas.clipPath(shape.getPath())
        super.dispatchDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // anchorPx keeps its default of 0, so both notches sit at half the measured height.
        shape.rebuildPath(measuredWidth, measuredHeight)
    }
}
