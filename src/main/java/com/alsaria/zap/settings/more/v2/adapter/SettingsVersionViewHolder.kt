/*
 * Binds the footer row that shows the app version text, with gravity taken from the item.
 */
package com.alsaria.zap.settings.more.v2.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.ItemSettingFooterAppVersionBinding
import app.settings.SettingsFooterAppVersion

class SettingsVersionViewHolder(
    private val binding: ItemSettingFooterAppVersionBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Returns the text view so the caller can work on it further; the item's gravity value is
     * applied as given.
     */
    fun bind(item: SettingsFooterAppVersion): TextView = with(binding.versionText) {
        text = versionText(context)
        gravity = item.gravity

        this
    }

    // Version label followed by the version name and code of this build
    private fun versionText(context: Context): String {
        return context.getString(R.string.version) + " 1.196.1 (57397)"
    }
}
