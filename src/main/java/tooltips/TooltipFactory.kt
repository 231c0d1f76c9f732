package tooltips

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alsaria.zap.R
import my.setel.tooltip.Tooltip
import tooltip.HorizontalAlignment
import tooltip.TooltipSide

/**
 * Builds the tooltip that the home tab shows above an activity card: the description with the
 * call to action on the line below it. Its content view carries the id R.id.description, which
 * the screen fills again when it moves a showing tooltip to another card.
 */
object TooltipFactory {
    /**
     * A tap on the tooltip is its call to action. [padding] is in dp. [screenAlpha] is how far the
     * screen behind is dimmed; this popup leaves the screen as it is.
     */
    @Suppress("UNUSED_PARAMETER")
    fun create(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        description: String,
        ctaTitle: String,
        screenAlpha: Float,
        padding: Int,
        onCtaClick: (Tooltip) -> Unit,
    ): Tooltip {
        val tooltip = Tooltip.createTooltip(
            context = context,
            text = if (ctaTitle.isEmpty()) description else "$description\n$ctaTitle",
            align = HorizontalAlignment.CENTER,
            side = TooltipSide.TOP,
            isDismissible = false,
            lifecycleOwner = lifecycleOwner,
            width = Tooltip.WRAP_CONTENT,
            padding = padding,
        )
        tooltip.getContentView().apply {
            id = R.id.description
            setOnClickListener { onCtaClick(tooltip) }
        }
        return tooltip
    }
}
