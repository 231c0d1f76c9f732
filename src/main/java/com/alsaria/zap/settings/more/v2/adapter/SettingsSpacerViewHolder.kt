/*
 * Sizes an empty spacer row to the item's pixel height.
 */
package com.alsaria.zap.settings.more.v2.adapter

import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSettingsSpacerBinding
import app.settings.SettingsEmptySpace

class SettingsSpacerViewHolder(private val binding: ItemSettingsSpacerBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Returns the resized content view so callers can use it directly; the height is raw pixels,
     * not dp.
     */
    fun applyHeight(item: SettingsEmptySpace): View = with(binding.contentView) {
        updateLayoutParams { height = item.spaceInPx }
        this
    }
}
