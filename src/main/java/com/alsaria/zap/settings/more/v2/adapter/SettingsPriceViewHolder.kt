/*
 * Binds a price row with a title string, an optional description and a formatted full tank limit
 * amount, and forwards taps to the listener.
 */
package com.alsaria.zap.settings.more.v2.adapter

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import databinding.ItemSettingsPriceBinding
import app.settings.SettingsFullTankLimit
import app.settings.VisibleItem
import app.ui.DebouncedClickListener

class SettingsPriceViewHolder(
    private val binding: ItemSettingsPriceBinding,
    private val listener: (VisibleItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsFullTankLimit) = with(binding) {
        valueText.text = valueText.context.getString(item.title)

        titleText.isVisible = item.description != null
        if (titleText.isVisible) {
            // The non-null assertion holds because visibility was just set from the same null
            // check.
            titleText.text = titleText.context.getString(item.description!!)
        }

        // With no amount the text becomes null and the view shows nothing; otherwise the amount is
        // formatted with PrefixFormat.WithoutSpace and CurrencyPrecision.IntegerOrTwoDecimals.
        subtitleText.text = item.fullTankLimitAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace, CurrencyPrecision.IntegerOrTwoDecimals)

        binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) = listener(item)
        })
    }
}
