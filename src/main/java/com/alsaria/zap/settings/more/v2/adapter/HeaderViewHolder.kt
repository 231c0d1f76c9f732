/*
 * Binds a section header by turning the item's title resource id into a string through the view's
 * context.
 */
package com.alsaria.zap.settings.more.v2.adapter

import androidx.recyclerview.widget.RecyclerView
import databinding.LinearTextBinding
import app.settings.SettingsSection

class HeaderViewHolder(private val binding: LinearTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsSection) {
        binding.text.text = binding.text.context.getString(item.title)
    }
}
