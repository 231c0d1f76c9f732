/*
 * Binds a switch row: an optional icon and description, a title taken from a variable string or a
 * resource, and the switch's enabled and checked state.
 */
package com.alsaria.zap.settings.more.v2.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.SwitchRowBinding
import app.settings.SettingsSwitcher
import app.settings.VisibleItem
import app.ui.DebouncedClickListener

class ToggleViewHolder(
    private val binding: SwitchRowBinding,
    private val listener: (VisibleItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsSwitcher) = with(binding) {
        dividerTop.visibility = if (item.hasTopDivider) View.VISIBLE else View.GONE
        iconImage.visibility = if (item.data.icon != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        iconImage.setImageResource(item.data.icon ?: 0)

        // The resource title is used only when no variable title is given.
        subtitleText.text =
            if (item.data.titleVariable == null) {
                subtitleText.context.getString(item.data.title)
            } else {
                item.data.titleVariable
            }

        titleText.visibility = if (item.data.description != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (titleText.visibility == View.VISIBLE) {
            titleText.text = titleText.context.getString(item.data.description!!)
        }

        // Both values are set on every bind, so a reused switch never keeps the previous item's
        // state.
        switchToggle.isEnabled = item.isSwitchEnabled
        switchToggle.isChecked = item.isChecked

        // Row taps reach the listener only when the switch is enabled; otherwise the null listener
        // removes any listener left by an earlier bind.
        if (item.isSwitchEnabled) {
            root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) = listener(item)
            })
        } else {
            root.setOnClickListener(null)
        }
    }
}
