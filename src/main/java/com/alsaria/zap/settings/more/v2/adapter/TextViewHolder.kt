/*
 * Binds a subtitle row: the label shows the item's text and is hidden when that text is null,
 * which also clears it.
 */
package com.alsaria.zap.settings.more.v2.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.SingleTextBinding
import app.settings.SettingsSubtitle

class TextViewHolder(private val binding: SingleTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindText(item: SettingsSubtitle) = binding.labelText.apply {
        visibility = if (item.text != null) View.VISIBLE else View.GONE
        text = item.text
    }
}
