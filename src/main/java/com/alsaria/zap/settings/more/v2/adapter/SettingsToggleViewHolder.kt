/*
 * Binds a selectable settings row showing a title, an optional description, a radio state and a
 * divider, and forwards taps to the listener.
 */
package com.alsaria.zap.settings.more.v2.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSettingsToggleBinding
import app.settings.SettingsChecker
import app.settings.VisibleItem
import app.ui.DebouncedClickListener

class SettingsToggleViewHolder(
    private val binding: ItemSettingsToggleBinding,
    private val listener: (VisibleItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsChecker) = with(binding) {
        subtitleText.text = subtitleText.context.getString(item.data.title)
        titleText.visibility = if (item.data.description != null) View.VISIBLE else View.GONE
        titleText.text = item.data.description?.let(titleText.context::getString)

        // A null selection counts as unchecked; this holder sets the check state only during bind.
        radioButton.isChecked = item.isSelected ?: false
        // The bottom divider follows the item's hasTopDivider flag.
        bottomDivider.isVisible = item.hasTopDivider

        binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) = listener(item)
        })
    }
}
