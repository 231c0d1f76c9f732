/*
 * Binds a row whose two labels are localized texts resolved with the app language at bind time.
 * The action label is hidden when the item is linked, and taps are forwarded to the listener.
 */
package com.alsaria.zap.settings.more.v2.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import databinding.ItemSettingsMultilingualBinding
import app.settings.SettingsDuitNowId
import app.settings.VisibleItem
import app.ui.DebouncedClickListener

class SettingsMultilingualViewHolder(private val binding: ItemSettingsMultilingualBinding, private val listener: (VisibleItem) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsDuitNowId) = with(binding) {
        valueText.text = item.title?.getLocalizedText(itemView.context.appLanguage)

        titleText.visibility = if (item.isSetelLinked) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Text is assigned even when the label is gone, so it is current if a later bind shows it;
        // a null action clears it.
        titleText.text = item.action?.getLocalizedText(itemView.context.appLanguage)

        binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) = listener(item)
        })
    }
}
