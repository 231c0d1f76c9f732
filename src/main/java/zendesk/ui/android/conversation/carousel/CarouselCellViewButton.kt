/*
 * Renders one action button of a carousel cell. The layout is inflated once at construction, and
 * bind then sets the label, text color, enabled state and click handling from a cell action. Last
 * items pick a different background, which is applied only while enabled.
 */
package zendesk.ui.android.conversation.carousel

import android.content.Context
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import so.Colors
import so.Drawables
import so.Ids
import so.Layouts
import to.AddGiftCardEvent
import zendesk.ui.android.internal.d
import zendesk.ui.android.internal.j

internal class CarouselCellViewButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {

    private val actionButton: TextView by j(Ids.actionButton)

    init {
        inflate(context, Layouts.cellViewButton, this)
    }

    fun bind(
        cellAction: AddGiftCardEvent,
        actionTextColor: Int,
        isEnabled: Boolean,
        isLastItem: Boolean
    ) {
        actionButton.text = cellAction.text()
        actionButton.setTextColor(actionTextColor)

        // Only the enabled branch below reads backgroundId.
        val backgroundId = if (isLastItem) {
            Drawables.lastActionButtonBackground
        } else {
            Drawables.actionButtonBackground
        }

        actionButton.isEnabled = isEnabled
        // The action's own onClick callback receives the same action as its argument.
        actionButton.setOnClickListener {
            cellAction.onClick().invoke(cellAction)
        }

        if (isEnabled) {
            actionButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            // The drawable from backgroundId is cast to RippleDrawable, so a resource of another
            // type throws ClassCastException.
            actionButton.d(
                Drawables.actionButtonDrawable,
                Colors.actionButtonColor,
                actionTextColor,
                (ContextCompat.getDrawable(context, backgroundId) as RippleDrawable)
            )
        }
    }
}
