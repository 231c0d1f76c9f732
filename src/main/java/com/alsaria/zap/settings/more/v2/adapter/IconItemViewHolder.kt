/*
 * Binds a settings text row: the title, an optional description and the value go into three
 * labels, the icon is always hidden, and taps reach the listener only for clickable items.
 */
package com.alsaria.zap.settings.more.v2.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.InfoRowBinding
import app.settings.SettingsText
import app.settings.VisibleItem
import app.ui.DebouncedClickListener

class IconItemViewHolder(
    private val binding: InfoRowBinding,
    private val listener: (VisibleItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsText) = with(binding) {
        imageIcon.visibility = View.GONE

        labelTwo.text = labelTwo.resources.getString(item.getTitle())

        // When the description is null the label is hidden, but it keeps the text from an earlier
        // bind, because the next line writes only non-null values.
        labelOne.visibility = if (item.getDescription() != null) View.VISIBLE else View.GONE
        item.getDescription()?.let { labelOne.text = labelOne.context.getString(it) }

        labelThree.text = item.getValue()

        divider.visibility = if (item.getHasDivider()) View.VISIBLE else View.GONE

        // Each bind of a clickable row sets a new listener that forwards the item passed to this
        // bind.
        if (item.isClickable()) {
            root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) = listener(item)
            })
        } else {
            // Non-clickable rows drop the background and any listener from an earlier bind.
            root.setOnClickListener(null)
            root.setBackgroundResource(0)
        }
    }
}
