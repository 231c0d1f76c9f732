/*
 * Builds a Tooltip2 above its anchor from a two-line layout that holds a message and a clickable
 * action. The tooltip is tied to the given lifecycle owner and returned to the caller.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.TwoLineBinding
import com.alsaria.zap.R
import my.setel.tooltip.Tooltip2
import tooltip.AnchorAlignment
import tooltip.AnimationType
import tooltip.ArrowAlignment
import tooltip.HorizontalAlignment
import tooltip.TooltipSide

object TooltipHelper {
    fun showTooltip(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        message: String,
        actionText: String,
        paddingTop: Int = 12,
        paddingBottom: Int = 4,
        paddingHorizontal: Int = 12,
        arrowPosition: Float = 0.5f,
        marginRight: Int? = null,
        widthRatio: Float = 0.7f,
        onActionClick: (Tooltip2) -> Unit
    ): Tooltip2 {
        // The binding is inflated without a parent, and its root becomes the tooltip layout as is.
        val viewBinding = TwoLineBinding.inflate(LayoutInflater.from(context))

        // Width is the value from getScreenWidthDp scaled by widthRatio, so 360 with the default
        // 0.7 gives 252.
        val tooltip = Tooltip2.Builder(context)
            .setLayout(viewBinding.root)
            .setWidth((getScreenWidthDp(context) * widthRatio).toInt())
            .setHeight(Int.MIN_VALUE)
            .setTooltipSide(TooltipSide.TOP)
            .setHorizontalAlignment(HorizontalAlignment.ALIGN_ANCHOR_EXACTLY)
            .setAnchorAlignment(AnchorAlignment.ALIGN_ANCHOR)
            .setArrowAlignment(ArrowAlignment.ALIGN_FIXED)
            .setText(message)
            .setCornerRadius(8f)
            .setPaddingTop(paddingTop)
            .setPaddingBottom(paddingBottom)
            .setPaddingHorizontal(paddingHorizontal)
            .setAnimationType(AnimationType.FADE)
            .setBackgroundColor(ContextCompat.getColor(context, R.color.success_intense))
            .setLifecycleOwner(lifecycleOwner)
            .apply {
                // Without marginRight the builder keeps its own margin.
                marginRight?.let { setMarginRight(it) }
            }
            .setArrowPosition(arrowPosition)
            .setTextGravity(Gravity.START)
            .build()

        // The texts are set on the built content view after build(). The message goes to
        // tvPromoMessage here as well as through setText.
        tooltip.getContentView().findViewById<TextView>(R.id.tvPromoMessage)
            .text = message
        tooltip.getContentView().findViewById<TextView>(R.id.tvPromoAction)
            .apply {
                text = actionText
                // Clicks pass through DebouncedClickListener with 800, and onActionClick receives
                // the built tooltip.
                setOnClickListener(
                    object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(view: View) {
                            onActionClick.invoke(tooltip)
                        }
                    }
                )
            }

        return tooltip
    }
}
