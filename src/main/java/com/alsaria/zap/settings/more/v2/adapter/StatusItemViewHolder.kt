/*
 * Binds a status row: the top divider, enabled label, title, optional description and maintenance
 * label each show or hide from the item's own flags.
 */
package com.alsaria.zap.settings.more.v2.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ConstraintItemBinding
import app.settings.SettingsOneTapFuel
import app.settings.VisibleItem
import app.ui.DebouncedClickListener

/**
 * Row for SettingsOneTapFuel; while in maintenance it is dimmed and ignores taps.
 */
class StatusItemViewHolder(
    private val binding: ConstraintItemBinding,
    private val listener: (VisibleItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsOneTapFuel) = with(binding) {
        dividerTop.visibility = if (item.hasTopDivider) View.VISIBLE else View.GONE
        textEnabled.visibility = if (item.enabled) View.VISIBLE else View.GONE

        statusText.text = statusText.context.getString(item.title)

        labelText.visibility = if (item.description != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Visibility was just set from the description, so the !! runs only when the description
        // is non-null; a hidden label keeps its old text.
        if (labelText.visibility == View.VISIBLE) {
            labelText.text =
                labelText.context.getString(item.description!!)
        }

        textStatusMaintenance.visibility = if (item.isMaintenance) {
            View.VISIBLE
        } else {
            View.GONE
        }

        detailsContainer.alpha = if (item.isMaintenance) 0.5f else 1.0f

        // The listener is set even during maintenance, so the row still receives the tap; the
        // check inside decides at tap time, using the item bound here.
        root.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                if (item.isMaintenance.not()) {
                    listener(item)
                }
            }
        })
    }
}
