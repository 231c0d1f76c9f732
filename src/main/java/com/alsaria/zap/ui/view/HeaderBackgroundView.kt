/*
 * Draws a header backdrop with a single gradient paint: a rectangle over the top four fifths of
 * the view and an oval across its lower half that reaches 100 px past each side. The two colours
 * come from attrSet14 in init, with colour resources as defaults, and setupGradient can replace
 * them later. onSizeChanged resizes both shapes and rebuilds the shader so the gradient spans the
 * new size.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.alsaria.zap.R
import com.alsaria.zap.utils.lazyNone
import app.di2.StyleableAttrs

open class HeaderBackgroundView(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {

    /**
     * Set in init before anything reads it, so the lazy paint can use it; callers change it only
     * through setupGradient.
     */
    lateinit var gradient: Pair<Int, Int>
        private set

    /**
     * Built on first use; the shader is rebuilt with the new width and height whenever the view is
     * resized.
     */
    private val paint by lazyNone {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            // Runs from the top-right corner to the bottom-left; MIRROR reflects the colours
            // beyond that span.
            shader = LinearGradient(
                width.toFloat(),
                0f,
                0f,
                height.toFloat(),
                gradient.first,
                gradient.second,
                Shader.TileMode.MIRROR,
            )
        }
    }

    private val squareRect by lazyNone {
        // Integer division comes before the multiplication: a height of 250 gives 200, and a
        // height of 99 gives 76.
        val height = this@HeaderBackgroundView.height / 5 * 4
        RectF(
            /* left = */
            0f,
            /* top = */
            0f,
            /* right = */
            width.toFloat(),
            /* bottom = */
            height.toFloat(),
        )
    }

    private val ovalRect by lazyNone {
        val height = height.toFloat()
        RectF(
            /* left = */
            -100f,
            /* top = */
            height - (height / 2),
            /* right = */
            width.toFloat() + 100f,
            /* bottom = */
            height,
        )
    }

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.attrSet14, 0, 0)
        try {
            with(typedArray) {
                val gradientStart = typedArray.getColor(
                    0,
                    ContextCompat.getColor(context, R.color.header_background_view_color),
                )
                val gradientEnd = typedArray.getColor(
                    1,
                    ContextCompat.getColor(context, R.color.header_background_view_color_2),
                )
                gradient = gradientStart to gradientEnd
            }
        } finally {
            typedArray.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        squareRect.set(0f, 0f, w.toFloat(), (h / 5 * 4).toFloat())
        ovalRect.set(-100f, h.toFloat() - (h.toFloat() / 2), w.toFloat() + 100f, h.toFloat())
        // If paint has not been used yet, this first use builds it, and the shader is then
        // replaced with one sized to w and h.
        setupGradient(gradient)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw square
        canvas.drawRect(
            /* rect = */
            squareRect,
            /* paint = */
            paint,
        )

        // Draw oval
        canvas.drawOval(
            /* oval = */
            ovalRect,
            /* paint = */
            paint,
        )
    }

    fun setupGradient(gradient: Pair<Int, Int>) {
        this.gradient = gradient
        // Rebuilds the shader with the current size; it is rebuilt again once the view is laid
        // out.
        paint.shader = LinearGradient(
            width.toFloat(),
            0f,
            0f,
            height.toFloat(),
            gradient.first,
            gradient.second,
            Shader.TileMode.MIRROR,
        )
        invalidate()
    }
}
