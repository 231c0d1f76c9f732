/*
 * Draws an image span with its drawable centred vertically in the text line, and reports font
 * metrics so the line is sized around it. Both draw and getSize read the drawable through a weakly
 * cached getter, so layout and draw passes reuse one drawable until it is collected.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import java.lang.ref.WeakReference

// ImageSpan that centres its drawable vertically within the line.
class CenteredImageSpan(
    context: Context,
    @DrawableRes resourceId: Int
) : ImageSpan(context, resourceId) {

    private var cachedDrawable: WeakReference<Drawable>? = null

    /**
     * Falls back to drawable only when no reference is held or it has been cleared, then caches
     * the new instance.
     */
    private val _cachedDrawable: Drawable get() = cachedDrawable?.get() ?: drawable.also { cachedDrawable = WeakReference(it) }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = _cachedDrawable
        canvas.save()

        // Line midpoint minus half the drawable height, in integer maths: top 0, bottom 40, height
        // 20 gives 20 - 10 = 10.
        val transY = (bottom + top) / 2 - drawable.bounds.height() / 2

        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        val drawable = _cachedDrawable
        val bounds = drawable.bounds
        val originalFontMetrics = paint.fontMetricsInt

        fontMetricsInt?.run {
            ascent = -bounds.height() / 2 + originalFontMetrics.ascent / 2
            descent = 0.coerceAtLeast(bounds.height() / 2 + originalFontMetrics.ascent / 2)
            top = ascent
            bottom = descent
        }

        return bounds.right
    }
}
