package com.alsaria.zap.membership

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.alsaria.zap.utils.lazyNone

/**
 * Draws an oval filled with a linear gradient from gradientFrom to gradientTo.
 */
class GradientOvalDrawable(
    private val gradientFrom: Int,
    private val gradientTo: Int
) : Drawable() {

    // Created on first draw so the gradient uses the bounds known at that time
    private val paint by lazyNone { createPaint() }

    /**
     * The gradient runs from the bounds' top-left toward (width, height), and MIRROR reflects it
     * beyond that span. The shader is fixed on first draw, so later bounds changes don't move it.
     */
    private fun createPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        shader = LinearGradient(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.width().toFloat(),
            bounds.height().toFloat(),
            gradientFrom, gradientTo,
            Shader.TileMode.MIRROR
        )
    }

    /**
     * draw oval
     */
    override fun draw(canvas: Canvas) {
        val rectF = RectF(bounds)
        canvas.drawOval(rectF, paint)
    }

    /**
     * Alpha is ignored, so the oval always draws fully opaque; the corners outside it stay
     * transparent.
     */
    override fun setAlpha(alpha: Int) {
        // do nothing
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // no op
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

}
