/*
 * Shows mixed price redemption options as checkbox rows in a list whose updates are diffed by
 * DiffUtil. Each row shows the points and any money part, and it marks the selected option. A tap
 * on a row passes that option to onSelected, while custom options also show an edit text that
 * calls onCustomEdit through a debounced listener. Items count as the same when their points and
 * money match, and they are redrawn only when their selection changes.
 */
package com.alsaria.zap.deals.details.mixedPriceDeal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.domain.entity.deals.MixedPriceRedemptionOption
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import app.ui.binding.CheckBoxRowBinding
import theme.resolveColor
import java.math.BigDecimal

class MixedPriceDealRedemptionOptionAdapter(
    private val onSelected: (MixedPriceRedemptionOption) -> Unit,
    private val onCustomEdit: () -> Unit,
) : ListAdapter<MixedPriceRedemptionOption, MixedPriceDealRedemptionOptionAdapter.RedemptionOptionViewHolder>(COMPARATOR) {

    override fun onBindViewHolder(holder: RedemptionOptionViewHolder, position: Int) {
        holder.bind(mixedPriceRedemptionOption = getItem(position), onSelected = onSelected, onCustomEdit = onCustomEdit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedemptionOptionViewHolder {
        return RedemptionOptionViewHolder(CheckBoxRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class RedemptionOptionViewHolder(
        private val binding: CheckBoxRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            mixedPriceRedemptionOption: MixedPriceRedemptionOption,
            onSelected: (MixedPriceRedemptionOption) -> Unit,
            onCustomEdit: () -> Unit,
        ) {
            val context = binding.root.context

            // Both branches set the color as well as the text, because rows are recycled and an
            // error color would otherwise carry over to the next option bound here.
            if (mixedPriceRedemptionOption.isCustomZero()) {
                binding.subtitle.setTextColor(binding.subtitle.resolveColor(R.attr.colorError))
                binding.subtitle.text = context.getString(R.string.deal_mixed_price_zap_points_only)
            } else {
                binding.subtitle.setTextColor(binding.subtitle.resolveColor(R.attr.colorOnSurface))
                // compareTo ignores scale, so both 0 and 0.00 get the points-only text.
                binding.subtitle.text = if (mixedPriceRedemptionOption.monetaryAmount.compareTo(BigDecimal.ZERO) == 0) {
                    context.getString(R.string.deal_mixed_price_option_zapointsonly, mixedPriceRedemptionOption.points.toString())
                } else {
                    context.getString(
                        R.string.deal_mixed_price_option,
                        mixedPriceRedemptionOption.points.toString(),
                        mixedPriceRedemptionOption.monetaryAmount.formatCurrencyDecimal(
                            PrefixFormat.WithoutSpace,
                            CurrencyPrecision.IntegerOrTwoDecimals,
                        ),
                    )
                }
            }
            // Only custom options show the edit text. Listeners are set again on every bind so
            // that a recycled row reports the option it now holds. The edit tap goes through the
            // debouncing base class, built here with 800L.
            binding.text.isVisible = mixedPriceRedemptionOption.isCustom
            binding.text.setOnClickListener(DebouncedClickListener(onCustomEdit = onCustomEdit))
            binding.checkBox.isChecked = mixedPriceRedemptionOption.isSelected
            binding.root.setOnClickListener { notifySelected(onSelected, mixedPriceRedemptionOption) }
        }

        private class DebouncedClickListener(private val onCustomEdit: () -> Unit) : app.ui.DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                onCustomEdit()
            }
        }

        private fun notifySelected(onSelected: (MixedPriceRedemptionOption) -> Unit, option: MixedPriceRedemptionOption) {
            onSelected(option)
        }
    }

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<MixedPriceRedemptionOption>() {
            // Identity is the pair of points and money compared with equals, which counts scale,
            // so 6 and 6.00 are different items.
            override fun areItemsTheSame(oldItem: MixedPriceRedemptionOption, newItem: MixedPriceRedemptionOption) =
                oldItem.points == newItem.points && oldItem.monetaryAmount == newItem.monetaryAmount

            // Only selection is compared, so an item with the same points and money but a
            // different isCustom flag is not rebound.
            override fun areContentsTheSame(oldItem: MixedPriceRedemptionOption, newItem: MixedPriceRedemptionOption) =
                oldItem.isSelected == newItem.isSelected
        }
    }
}
