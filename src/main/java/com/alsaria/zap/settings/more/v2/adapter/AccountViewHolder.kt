/*
 * Binds a settings profile into a four-text row: the eKYC flags choose which of the subtitle and
 * value texts show, the DuitNow account number fills and reveals the title, and the name goes in
 * the footer. Taps on each text go to a separate callback passed in by the adapter.
 */
package com.alsaria.zap.settings.more.v2.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.QuadTextBinding
import app.settings.SettingsProfile
import app.settings.VisibleItem
import app.ui.DebouncedClickListener

class AccountViewHolder(
    private val binding: QuadTextBinding,
    private val listener: (VisibleItem) -> Unit,
    private val onUpgradedClick: () -> Unit,
    private val onDuitNowAccountNumberClick: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsProfile) = with(binding) {
        subtitleText.visibility = if (item.isEkycSuccess) View.VISIBLE else View.GONE
        // The value text shows only while eKYC is active but not yet successful, so it and the
        // subtitle are never visible together.
        valueText.visibility = if (item.isEkycActive && !item.isEkycSuccess) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // A null or empty number hides the title, but the text is still assigned on the next line.
        titleText.visibility = if (item.duitNowAccountNumber?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        titleText.text = item.duitNowAccountNumber
        item.duitNowAccountNumber?.let { accountNumber ->
            titleText.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onDuitNowAccountNumberClick(accountNumber)
                }
            })
        }

        footerText.text = item.name
        valueText.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                listener(item)
            }
        })
        subtitleText.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                onUpgradedClick()
            }
        })
    }
}
