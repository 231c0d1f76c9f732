/*
 * Binds a subsection label and shows its divider only when the item asks for a bottom divider;
 * GONE also removes the divider's layout space.
 */
package com.alsaria.zap.settings.more.v2.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SeparatorTextItemBinding
import app.settings.SettingsSubsection

class DividerTextViewHolder(
    private val binding: SeparatorTextItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsSubsection) {
        binding.labelView.text = item.section
        binding.dividerView.visibility = if (item.hasBottomDivider) View.VISIBLE else View.GONE
    }
}
