package com.alsaria.zap.settings.more.v2.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.QuadTextBinding
import app.settings.ProfileItem
import app.settings.VisibleItem
import app.ui.DebouncedClickListener

/**
 * Account row with separate callbacks for the profile, the upgraded badge and the DuitNow number.
 */
class AccountViewHolder(
    private val binding: QuadTextBinding,
    private val listener: (VisibleItem) -> Unit,
    private val onUpgradedClick: () -> Unit,
    private val onDuitNowAccountNumberClick: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProfileItem) = with(binding) {
        textAccountUpgraded.visibility = if (item.isEkycSuccess) View.VISIBLE else View.GONE
        // The upgrade prompt shows only while eKYC is active and not yet successful, so it never
        // appears alongside the upgraded badge.
        textUpgradeKyc.visibility = if (item.isEkycActive && !item.isEkycSuccess) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Both null and empty hide the number; an empty string still reaches the text view.
        subtitleText.visibility = if (item.duitNowAccountNumber?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        subtitleText.text = item.duitNowAccountNumber
        // No listener is set or cleared when the number is null, so a recycled holder can keep a
        // listener from an earlier item, though the view is hidden then.
        item.duitNowAccountNumber?.let { accountNumber ->
            subtitleText.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onDuitNowAccountNumberClick(accountNumber)
                }
            })
        }

        valueText.text = item.name
        textUpgradeKyc.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                listener(item)
            }
        })
        textAccountUpgraded.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                onUpgradedClick()
            }
        })
    }
}
