package my.setel.tooltip

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alsaria.zap.R
import tooltip.HorizontalAlignment
import tooltip.TooltipSide

/**
 * A text bubble shown in a popup window above or below an anchor view. It dismisses itself when
 * its lifecycle owner is destroyed, so it never outlives the screen that showed it.
 */
class Tooltip private constructor(
    private val contentView: TextView,
    private val align: HorizontalAlignment,
    private val side: TooltipSide,
    lifecycleOwner: LifecycleOwner,
) {
    private val popup = PopupWindow(
        contentView,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    ).apply {
        isOutsideTouchable = true
        // A background is needed for outside touches to reach the popup and dismiss it.
        setBackgroundDrawable(ColorDrawable(0))
    }

    private val handler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable { dismiss() }

    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dismiss()
            }
        })
    }

    fun getContentView(): View = contentView

    fun isShowing(): Boolean = popup.isShowing

    /** Shows the tooltip on its side of [anchor], moved by the offsets in pixels. */
    fun show(anchor: View, xOffset: Int = 0, yOffset: Int = 0) {
        if (!anchor.isAttachedToWindow) return
        val (x, y) = position(anchor, xOffset, yOffset)
        if (popup.isShowing) {
            popup.update(anchor, x, y, -1, -1)
        } else {
            popup.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY)
        }
    }

    /** Moves a showing tooltip to [anchor]. */
    fun update(anchor: View, xOffset: Int = 0, yOffset: Int = 0) {
        if (popup.isShowing) show(anchor, xOffset, yOffset)
    }

    fun dismissAfter(delayMillis: Long) {
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, delayMillis)
    }

    fun dismiss() {
        handler.removeCallbacks(dismissRunnable)
        if (popup.isShowing) popup.dismiss()
    }

    fun setOnDismissListener(listener: () -> Unit) {
        popup.setOnDismissListener { listener() }
    }

    /** The drop-down offsets, measured from the anchor's bottom-start corner, for [side] and [align]. */
    private fun position(anchor: View, xOffset: Int, yOffset: Int): Pair<Int, Int> {
        val width = popup.width.takeIf { it > 0 }
        contentView.measure(
            width?.let { View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.EXACTLY) }
                ?: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        val tooltipWidth = contentView.measuredWidth
        val x = when (align) {
            HorizontalAlignment.START -> 0
            HorizontalAlignment.CENTER -> (anchor.width - tooltipWidth) / 2
            HorizontalAlignment.END -> anchor.width - tooltipWidth
        }
        val y = when (side) {
            TooltipSide.TOP -> -(anchor.height + contentView.measuredHeight)
            TooltipSide.BOTTOM -> 0
        }
        return (x + xOffset) to (y + yOffset)
    }

    private fun setWidth(width: Int) {
        popup.width = width
    }

    companion object {
        /** Passed as the width for a tooltip as wide as its text. */
        const val WRAP_CONTENT = Int.MIN_VALUE

        private const val DEFAULT_CORNER_RADIUS_DP = 8
        private const val DEFAULT_PADDING_DP = 8
        private const val DEFAULT_TEXT_SIZE_SP = 14

        /**
         * A tooltip of [text] on [side] of its anchor. [width], [cornerRadius] and [padding] are in
         * dp, [textSize] in sp; a [width] of [WRAP_CONTENT] fits the text. When [isDismissible] is
         * true a tap on the tooltip closes it; a touch outside always does.
         */
        fun createTooltip(
            context: Context,
            text: CharSequence,
            align: HorizontalAlignment,
            side: TooltipSide,
            isDismissible: Boolean,
            lifecycleOwner: LifecycleOwner,
            width: Int,
            cornerRadius: Int = DEFAULT_CORNER_RADIUS_DP,
            padding: Int = DEFAULT_PADDING_DP,
            textSize: Int = DEFAULT_TEXT_SIZE_SP,
            textGravity: Int = Gravity.START,
        ): Tooltip {
            val metrics = context.resources.displayMetrics
            fun dp(value: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), metrics)
            val textView = TextView(context).apply {
                this.text = text
                gravity = textGravity
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                setTextColor(ContextCompat.getColor(context, R.color.tooltip_text))
                dp(padding).toInt().let { setPadding(it, it, it, it) }
                background = GradientDrawable().apply {
                    setColor(ContextCompat.getColor(context, R.color.tooltip_background))
                    this.cornerRadius = dp(cornerRadius)
                }
            }
            val tooltip = Tooltip(textView, align, side, lifecycleOwner)
            if (width != WRAP_CONTENT) tooltip.setWidth(dp(width).toInt())
            if (isDismissible) textView.setOnClickListener { tooltip.dismiss() }
            return tooltip
        }
    }
}
