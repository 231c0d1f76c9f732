/*
 * A SeekBar that adds 46 dp of top padding and can draw the current progress above the thumb, as a
 * formatted number with a "points" caption beneath it. Flags and strings are read from styleable
 * attributes during construction. onDraw resets textPaint at the start of each labelled draw,
 * because drawing the caption changes the paint's typeface, size and colour.
 */
package com.alsaria.zap.ui.view

import theme.resolveColor
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.res.ResourcesCompat
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.formatDigitsAsNumber
import app.di2.StyleableAttrs

class RedemptionSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : AppCompatSeekBar(context, attrs, defStyle) {

    private var pointsLabelStyle: Int = MAX_LABELS
    private var leftText: String = ""
    private var midText: String = ""
    private var rightText: String = ""
    private var showPoints: Boolean = false
    private var thumbTextSize: Int = 0
    private var labelTextSize: Int = 0
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)

    init {
        // Attributes are read only when the view is inflated with an AttributeSet. Programmatic
        // construction keeps the defaults.
        attrs?.let { readAttributes(it) }
        thumbTextSize = resources.getDimensionPixelOffset(R.dimen.thumbTextSize)
        // Both sizes come from the same thumbTextSize dimension.
        labelTextSize = resources.getDimensionPixelOffset(R.dimen.thumbTextSize)
        val pad = dpToPx(46)
        // The extra top padding leaves room above the track for the two lines of text.
        setPadding(paddingLeft, paddingTop + pad, paddingRight, paddingBottom)
    }

    private fun readAttributes(attrs: AttributeSet) {
        // Indices follow the styleable array: 0 is the style, 1 mid, 2 right, 3 left and 4
        // showPoints.
        context.obtainStyledAttributes(attrs, StyleableAttrs.RedemptionSeekBar).let { attr ->
            pointsLabelStyle = attr.getInt(0, MAX_LABELS)
            leftText = attr.getString(3) ?: ""
            midText = attr.getString(1) ?: ""
            rightText = attr.getString(2) ?: ""
            showPoints = attr.getBoolean(4, false)
            // Recycled after all reads, because the TypedArray cannot be used afterwards.
            attr.recycle()
        }
    }

    private fun configurePaint() {
        textPaint.color = this.resolveColor(R.attr.colorOnColorBackground)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = labelTextSize.toFloat()
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.latto_regular)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Text is drawn only when showPoints is true and progress is above 0. The style value
        // alone draws nothing.
        if (pointsLabelStyle != MAX_LABELS || showPoints) {
            when {
                showPoints && progress > MIN_LABELS -> {
                    configurePaint()
                    textPaint.textSize = resources.getDimensionPixelOffset(R.dimen.thumbTextSize).toFloat()
                    val pointsNumber: String = progress.toString().formatDigitsAsNumber()
                    val pointsLabel = "points"
                    // Thumb bounds are relative to the padded track, so paddingStart is added to
                    // move into view coordinates. For example, a thumb centre of 100 with 16 px
                    // padding gives 116.
                    val centerX: Float = thumb.bounds.exactCenterX() + paddingStart
                    // With a height of 200 the number's baseline is 50. With a 40 px number, the
                    // caption's baseline is 90.
                    val y = (height / 4).toFloat()
                    canvas.drawText(pointsNumber, centerX, y, textPaint)
                    // The number's text size serves as its line height for placing the caption
                    // below it.
                    val numberHeight: Float = textPaint.textSize
                    textPaint.typeface = ResourcesCompat.getFont(context, R.font.latto_medium)
                    textPaint.textSize = resources.getDimensionPixelOffset(R.dimen.thumbSubtitleTextSize).toFloat()
                    textPaint.color = this.resolveColor(R.attr.colorOnColorBackgroundFaint)
                    canvas.drawText(pointsLabel, centerX, y + numberHeight, textPaint)
                }
            }
        }
    }

    companion object {
        private const val MAX_LABELS = 2
        private const val MIN_LABELS = 0
    }
}
