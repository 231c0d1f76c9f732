/*
 * Shows top-up amount tiles in a RecyclerView and passes taps on them to the supplied callback.
 * ListAdapter diffs each submitted list with the companion callback, so only changed tiles are
 * rebound.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.utils.CurrencyPrecision
import app.ui.binding.FrameTextBinding4
import app.ui.DebouncedClickListener
import java.math.BigDecimal

class TopupPresetAmountAdapter(private val onAmountClick: (TopupPresetAmount) -> Unit) :
    ListAdapter<TopupPresetAmount, RecyclerView.ViewHolder>(itemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FrameTextBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        return AmountViewHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns an AmountViewHolder, so this single branch binds
        // every row.
        when (holder) {
            is AmountViewHolder -> {
                val item = getItem(position)
                holder.bind(item, onAmountClick)
            }
        }
    }

    class AmountViewHolder(private val binding: FrameTextBinding4) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: TopupPresetAmount,
            onAmountClick: (TopupPresetAmount) -> Unit,
        ) = with(binding) {
            // A custom amount of zero shows the custom label instead of a value
            val isCustomAmount = item is TopupPresetAmount.CustomAmount && item.amount.compareTo(BigDecimal.ZERO) == 0
            contentLayout.isVisible = !isCustomAmount
            subtitleView.isVisible = isCustomAmount

            // The title is set even when contentLayout is hidden, so a recycled view never keeps a
            // stale amount.
            titleView.text = item.amount.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)

            frameLayout.apply {
                isEnabled = item.isEnabled
                isSelected = item.isSelected
                // A new listener is created on each bind and captures this item, so a recycled
                // view reports the item it currently shows.
                setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            onAmountClick(item)
                        }
                    },
                )
            }
        }
    }

    companion object {
        private val itemCallback = object : DiffUtil.ItemCallback<TopupPresetAmount>() {
            override fun areItemsTheSame(oldItem: TopupPresetAmount, newItem: TopupPresetAmount): Boolean {
                // Rows match only if both the subtype and the index are equal, so a PresetAmount
                // and a CustomAmount that share index 3 are treated as different rows.
                return oldItem::class.java == newItem::class.java && oldItem.index == newItem.index
            }

            override fun areContentsTheSame(oldItem: TopupPresetAmount, newItem: TopupPresetAmount): Boolean {
                // Data-class equality compares every constructor property, so toggling isSelected
                // triggers a rebind. BigDecimal equality is scale-sensitive, so 10 and 10.00 also
                // count as a change.
                return oldItem == newItem
            }
        }
    }
}
