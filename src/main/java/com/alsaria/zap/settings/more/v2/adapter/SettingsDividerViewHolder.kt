/*
 * Binds a tappable row with an optional top divider, a main string and an optional secondary
 * string, and forwards taps to the listener.
 */
package com.alsaria.zap.settings.more.v2.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RowWithDividersBinding
import app.settings.SettingsLockAccount
import app.settings.VisibleItem
import app.ui.DebouncedClickListener

class SettingsDividerViewHolder(
    private val binding: RowWithDividersBinding,
    private val listener: (VisibleItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsLockAccount) = with(binding) {
        topDivider.isVisible = item.hasTopDivider
        subtitle.text = subtitle.context.getString(item.title)
        // The title view carries the optional description and is hidden when it is null; its old
        // text is left in place because it cannot be seen.
        title.isVisible = item.description != null
        if (title.isVisible) {
            title.text = item.description?.let(title.context::getString)
        }

        // A new listener is set on each bind so taps report the current item.
        binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) = listener(item)
        })
    }
}
