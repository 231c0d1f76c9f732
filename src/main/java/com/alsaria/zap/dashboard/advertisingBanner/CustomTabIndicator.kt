/*
 * Draws a row of rounded bars in which the selected bar is wider and uses the active color. When
 * the selection moves, the width change is animated. Sizes and colors come from styled attributes,
 * with dp defaults. setDotCount resets the per-dot widths and the selection to dot 0.
 * setSelectedPosition records the previous and new positions and starts two animators: one shrinks
 * the previous bar and the other grows the selected one. Their update listeners write into the
 * widths list and request a redraw, and onDraw lays the bars out left to right from that list.
 */
package com.alsaria.zap.dashboard.advertisingBanner

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPxFloat

class CustomTabIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    private var dotCount: Int = 0
    private var selectedPosition: Int = 0
    private var previousPosition: Int = 0
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect: RectF = RectF()
    /**
     * These are dp defaults converted to pixels, and init overrides each one that has a matching
     * styled attribute.
     */
    private var activeWidth: Float = 20f.dpToPxFloat()
    private var inactiveWidth: Float = 6f.dpToPxFloat()
    private var dotHeight: Float = 2f.dpToPxFloat()
    private var dotSpacing: Float = 2f.dpToPxFloat()
    private var activeColor: Int = ContextCompat.getColor(context, R.color.red100)
    private var inactiveColor: Int = ContextCompat.getColor(context, R.color.grey200)
    /**
     * Holds the current pixel width of each bar by position. For indexes past its end, onDraw uses
     * the active or inactive width instead.
     */
    private val widths: ArrayList<Float> = arrayListOf()
    private val animationDuration: Long = 150
    private var activeAnimator: ValueAnimator? = null
    private var inactiveAnimator: ValueAnimator? = null

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTabIndicator, 0, 0)
        try {
            dotSpacing = a.getDimension(R.styleable.CustomTabIndicator_dotSpacing, dotSpacing)
            dotHeight = a.getDimension(R.styleable.CustomTabIndicator_dotHeight, dotHeight)
            activeWidth = a.getDimension(R.styleable.CustomTabIndicator_activeWidth, activeWidth)
            inactiveWidth = a.getDimension(R.styleable.CustomTabIndicator_inactiveWidth, inactiveWidth)
            activeColor = a.getColor(R.styleable.CustomTabIndicator_activeColor, activeColor)
            inactiveColor = a.getColor(R.styleable.CustomTabIndicator_inactiveColor, inactiveColor)
        } finally {
            a.recycle()
        }

        // Both animators are built after the attributes are read, so their ranges use the final
        // widths. This one shrinks a bar from active to inactive width and drives the bar losing
        // selection.
        activeAnimator = ValueAnimator.ofFloat(activeWidth, inactiveWidth).apply {
            duration = animationDuration
            addUpdateListener { it: ValueAnimator -> onPreviousWidthUpdate(this@CustomTabIndicator, it) }
        }

        // This one grows a bar from inactive to active width and drives the newly selected bar.
        inactiveAnimator = ValueAnimator.ofFloat(inactiveWidth, activeWidth).apply {
            duration = animationDuration
            addUpdateListener { it: ValueAnimator -> onSelectedWidthUpdate(this@CustomTabIndicator, it) }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val startY = 0f
        var currentPosition = 0f
        for (i in 0 until dotCount) {
            val dotWidth = if (i in 0..widths.lastIndex) {
                widths[i]
            } else if (i == selectedPosition) {
                activeWidth
            } else {
                inactiveWidth
            }
            // Color switches to the new selection at once while widths are still animating, so the
            // new bar turns active before it reaches full width.
            paint.color = if (i == selectedPosition) activeColor else inactiveColor
            rect.set(currentPosition, startY, currentPosition + dotWidth, startY + dotHeight)
            canvas.drawRoundRect(rect, dotHeight / 2, dotHeight / 2, paint)
            // With three bars at default sizes and dot 0 selected, the widths are 20, 6 and 6 dp,
            // so the bars start at 0, 22 and 30 dp.
            currentPosition += dotWidth + dotSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width allows for one active bar plus count minus one inactive bars with their spacings,
        // and the measure specs are ignored. For example, three bars at the defaults give 20 + 2 ×
        // (6 + 2) = 36 dp, which is then truncated to whole pixels.
        val totalWidth = (activeWidth + (dotCount - 1) * (inactiveWidth + dotSpacing)).toInt()
        setMeasuredDimension(totalWidth, dotHeight.toInt())
    }

    fun setDotCount(count: Int) {
        // Cancelling first keeps running update listeners from writing old widths into the list
        // that is being rebuilt.
        activeAnimator?.cancel()
        inactiveAnimator?.cancel()
        selectedPosition = 0
        previousPosition = 0
        dotCount = count
        widths.clear()
        repeat(dotCount) { widths.add(inactiveWidth) }
        // The count must be at least 1, because with zero the list is empty and writing index 0
        // throws.
        widths[0] = activeWidth
        // A new layout pass is needed because onMeasure derives the width from dotCount.
        requestLayout()
        invalidate()
    }

    fun setSelectedPosition(newPosition: Int) {
        // Selecting the dot that is already selected is ignored, so no animation starts for it.
        if (newPosition != selectedPosition) {
            previousPosition = selectedPosition
            selectedPosition = newPosition
            startAnimations()
        }
    }

    private fun startAnimations() {
        activeAnimator?.start()
        inactiveAnimator?.start()
    }

    companion object {
        private fun onSelectedWidthUpdate(
            indicator: CustomTabIndicator,
            animator: ValueAnimator,
        ) {
            // Positions past the end of the list are skipped, and onDraw does not draw those
            // positions.
            if (indicator.selectedPosition < indicator.widths.size) {
                indicator.widths[indicator.selectedPosition] = animator.animatedValue as Float
                indicator.invalidate()
            }
        }

        private fun onPreviousWidthUpdate(
            indicator: CustomTabIndicator,
            animator: ValueAnimator,
        ) {
            // This applies the same bounds check to the bar that is losing selection as it narrows
            // toward the inactive width.
            if (indicator.previousPosition < indicator.widths.size) {
                indicator.widths[indicator.previousPosition] = animator.animatedValue as Float
                indicator.invalidate()
            }
        }
    }
}
