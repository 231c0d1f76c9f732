/*
 * Binds a menu row with an optional icon, a fixed or localized title, an optional top divider and
 * a new badge, and forwards row taps to the listener. Each bind reapplies constraints because a
 * reused holder may still carry a changed set: longer-divider items get an altered copy, and all
 * others get the layout's original set.
 */
package com.alsaria.zap.settings.more.v2.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import app.ui.binding.BadgeItemBinding
import app.settings.SettingsMenu
import app.settings.VisibleItem
import app.ui.DebouncedClickListener

class SettingsMenuViewHolder(
    private val binding: BadgeItemBinding,
    private val listener: (VisibleItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved on first use and then kept for this holder's lifetime.
     */
    private val language by lazy { binding.root.context.appLanguage }

    /** The layout's own constraints, captured before any bind changes them. */
    private val defaultConstraints = ConstraintSet().apply { clone(binding.content) }

    fun bind(item: SettingsMenu) = with(binding) {
        // The constraints are changed here and reset to the layout's own for items without the
        // longer divider.
        if (item.hasLongerDivider) {
            // Anchor the start of both views to the same reference view
            ConstraintSet().apply {
                clone(content)
                connect(R.id.switch_row2_divider_bottom, ConstraintSet.START, R.id.button_icon_row_icon, ConstraintSet.START, 0)
                connect(R.id.radio_item_divider, ConstraintSet.START, R.id.button_icon_row_icon, ConstraintSet.START, 0)
                applyTo(content)
            }
        } else {
            defaultConstraints.applyTo(content)
        }

        leadingIcon.visibility = if (item.data.iconRes != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Resource 0 clears any image left from an earlier bind when the item has no icon.
        leadingIcon.setImageResource(item.data.iconRes ?: 0)
        // A variable title takes priority over the resource title; if localizing it yields null,
        // the row shows an empty string.
        titleText.text = if (item.data.variableTitle != null) {
            item.data.variableTitle?.getLocalizedText(language).orEmpty()
        } else {
            root.context.getString(item.data.titleRes)
        }
        topDivider.visibility = if (item.hasTopDivider) View.VISIBLE else View.GONE

        root.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) = listener(item)
        })

        badge.visibility = if (item.isNew) View.VISIBLE else View.GONE
    }
}
