/*
 * Shows top-up amount choices, preset amounts plus one custom entry, as checkable rows in a
 * RecyclerView. Lists arrive through ListAdapter, which diffs them with the callback below and
 * rebinds only changed rows. setCustomAmount rebuilds the current list so the custom entry alone
 * is selected. Each row's click hands its bound item to the caller's callback.
 */
package com.alsaria.zap.payments.topup.v2

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.CheckableRowBinding
import com.alsaria.zap.payments.topup.TopupPresetAmount
import com.alsaria.zap.ui.view.CheckableFrameLayout
import com.alsaria.zap.utils.CurrencyPrecision
import app.ui.DebouncedClickListener
import java.math.BigDecimal

class TopupPresetAmountV2Adapter(
    private val onAmountClick: (TopupPresetAmount) -> Unit,
) : ListAdapter<TopupPresetAmount, RecyclerView.ViewHolder>(itemCallback) {

    // Selects the custom amount entry (optionally updating its value) and deselects all presets.
    fun setCustomAmount(amount: BigDecimal?) {
        // Items are copied rather than mutated, so the diff sees changed contents and rebinds the
        // affected rows.
        val items = currentList.map { item ->
            when (item) {
                is TopupPresetAmount.PresetAmount -> item.copy(isSelected = false)

                is TopupPresetAmount.CustomAmount -> item.copy(
                    amount = amount ?: item.amount,
                    isSelected = true,
                )
            }
        }
        submitList(items)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created below is an AmountViewHolder, so the other branch is never taken.
        when (holder) {
            is AmountViewHolder -> holder.bind(getItem(position), onAmountClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AmountViewHolder(
            CheckableRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    class AmountViewHolder(
        private val binding: CheckableRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: TopupPresetAmount,
            onAmountClick: (TopupPresetAmount) -> Unit,
        ): CheckableFrameLayout = with(binding) {
            // The custom row hides the amount layout and shows the custom label, but titleText is
            // still filled with its amount.
            val isCustomAmount = item is TopupPresetAmount.CustomAmount
            layoutAmount.isGone = isCustomAmount
            textCustom.isVisible = isCustomAmount
            titleText.text = item.amount.formatCurrencyDecimal(
                precision = CurrencyPrecision.IntegerOrTwoDecimals,
            )

            checkable.apply {
                isChecked = item.isSelected
                // The listener is replaced on every bind so it captures the item now shown, not
                // one from an earlier position.
                setOnClickListener(
                    object : DebouncedClickListener(
                        interval = 800,
                    ) {
                        override fun onDebouncedClick(view: View) {
                            onAmountClick(item)
                        }
                    }
                )
            }
        }
    }

    companion object {
        private val itemCallback = object : DiffUtil.ItemCallback<TopupPresetAmount>() {
            override fun areItemsTheSame(
                oldItem: TopupPresetAmount,
                newItem: TopupPresetAmount,
            ): Boolean {
                // Rows match by subclass and index, so a preset and the custom entry with the same
                // index count as different rows.
                return oldItem::class == newItem::class && oldItem.index == newItem.index
            }

            override fun areContentsTheSame(
                oldItem: TopupPresetAmount,
                newItem: TopupPresetAmount,
            ): Boolean {
                // copy() implies value equality, so a change in isSelected or amount alone
                // triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
