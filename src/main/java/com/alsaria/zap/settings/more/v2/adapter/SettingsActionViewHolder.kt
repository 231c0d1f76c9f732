/*
 * Binds a single-button row so that a click on its button hands the bound logout item to the
 * shared listener.
 */
package com.alsaria.zap.settings.more.v2.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonOnlyBinding
import app.settings.SettingsLogout
import app.settings.VisibleItem

class SettingsActionViewHolder(
    private val binding: ButtonOnlyBinding,
    private val listener: (VisibleItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsLogout) = with(binding) {
        // The listener is replaced on every bind, so a recycled holder reports only its latest
        // item.
        actionButton.setOnDebouncedClickListener { listener(item) }
    }
}
