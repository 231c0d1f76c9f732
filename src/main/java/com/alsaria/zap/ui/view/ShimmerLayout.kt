/*
 * Paints a moving diagonal band of shimmerColor over its children. onSizeChanged builds the
 * gradient, bounds rect and clip path for the current size. Attaching starts an endless Animation
 * that only shifts the shared matrix and invalidates. dispatchDraw draws the children, then the
 * gradient rect clipped to the path. Until the first size change the gradient is null and nothing
 * extra is drawn.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import com.alsaria.zap.R

/**
 * Shimmer layout that wraps any layout
 */
class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Keeps white's RGB and sets the alpha to 0x80, giving half-transparent white unless the
     * shimmerColor attribute overrides it.
     */
    private var shimmerColor: Int = Color.WHITE and 0x80FFFFFF.toInt() // Default shimmer color with alpha
    private var shimmerDuration: Long = 2000
    private var cornerRadius: Float = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animation: Animation? = null

    private val matrix = Matrix()
    private var gradient: LinearGradient? = null
    private val path = Path()
    private val rect = RectF()

    init {
        // FrameLayout skips drawing itself by default; this keeps the full draw pass enabled.
        setWillNotDraw(false)

        context.theme.obtainStyledAttributes(attrs, R.styleable.ShimmerLayout, 0, 0).apply {
            try {
                cornerRadius = getDimension(R.styleable.ShimmerLayout_cornerRadius, 0f)
                shimmerDuration = getInt(R.styleable.ShimmerLayout_shimmerDuration, 2000).toLong()
                shimmerColor = getColor(R.styleable.ShimmerLayout_shimmerColor, shimmerColor)
            } finally {
                recycle()
            }
        }
    }

    private fun startShimmer() {
        // Repeated attaches do not stack a second animation.
        if (animation != null) return

        animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // interpolatedTime runs from 0 to 1 each cycle, so the shift grows from 0 to twice
                // the size. For a 100x50 view the band's midpoint moves from (-50,-25) to
                // (150,75), which carries it fully across the view.
                val translateX = width * 2 * interpolatedTime
                val translateY = height * 2 * interpolatedTime
                matrix.setTranslate(translateX, translateY)
                invalidate()
            }
        }.apply {
            duration = shimmerDuration
            repeatCount = Animation.INFINITE
        }

        startAnimation(animation)
    }

    private fun stopShimmer() {
        // Nulling the animation lets the next start build a new one with the current
        // shimmerDuration; setShimmerDuration on its own does not change a running animation.
        animation?.cancel()
        animation = null
        clearAnimation()
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startShimmer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopShimmer()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        gradient?.let {
            it.setLocalMatrix(matrix)
            // Saving and restoring keeps the clip limited to the shimmer, so it does not leak into
            // later drawing.
            val count = canvas.save()
            canvas.clipPath(path)
            canvas.drawRect(rect, paint)
            canvas.restoreToCount(count)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val width = w.toFloat()
        val height = h.toFloat()

        // Colors fade to transparent outside stops 0.35 to 0.65, and CLAMP extends those
        // transparent ends. Before any translation, the colored band therefore lies wholly outside
        // the view, on the far side of its top-left corner.
        gradient = LinearGradient(
            -width, -height, 0f, 0f,
            intArrayOf(0x00000000, shimmerColor, 0x00000000),
            floatArrayOf(0.35f, 0.5f, 0.65f),
            Shader.TileMode.CLAMP
        ).also {
            paint.shader = it
        }

        rect.set(0f, 0f, width, height)

        path.reset()
        if (cornerRadius > 0f) {
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        } else {
            path.addRect(rect, Path.Direction.CW)
        }
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        path.reset()
        // This always adds a round rect, and a radius of 0 gives square corners. Before the first
        // size change the rect is empty, so onSizeChanged has to rebuild the path.
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        invalidate()
    }

    fun setShimmerColor(color: Int) {
        shimmerColor = color
        // Rebuilds the gradient with the new color at the current size; before layout, that size
        // is 0x0.
        onSizeChanged(width, height, width, height)
        invalidate()
    }

    fun setShimmerDuration(duration: Long) {
        shimmerDuration = duration
    }
}
