/*
 * Shows fuel amount choices as checkable rows in a RecyclerView. The ListAdapter diffs each
 * submitted list of FuelAmountItem using COMPARATOR and inflates one CheckableItemBinding per
 * holder. It then hands every bound item, along with the two constructor callbacks, to
 * FuelAmountViewHolder.bind. The holder picks which labels show from the item's subclass and unit,
 * shows isSelected as the row's checked state, and reports clicks through onItemClick. The adapter
 * keeps no selection state of its own and only reads isSelected from each item.
 */
package com.alsaria.zap.fuel.purchase.select.fuelamount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.CheckableItemBinding
import com.alsaria.zap.fuel.purchase.select.FuelAmountType

class FuelAmountAdapter(
    private val showCustomValueTooltip: (View, FuelAmountType) -> Unit,
    private val onItemClick: (FuelAmountItem) -> Unit
) : ListAdapter<FuelAmountItem, FuelAmountAdapter.FuelAmountViewHolder>(COMPARATOR) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FuelAmountViewHolder {
        return FuelAmountViewHolder(
            CheckableItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FuelAmountViewHolder, position: Int) {
        val item = getItem(position)
        // The tooltip callback runs on every bind of a Custom item, not once per item, and the
        // click callback receives the exact item bound to this row.
        holder.bind(item, showCustomValueTooltip, onItemClick)
    }

    class FuelAmountViewHolder(
        private val binding: CheckableItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: FuelAmountItem,
            showCustomValueTooltip: (View, FuelAmountType) -> Unit,
            onItemClick: (FuelAmountItem) -> Unit
        ) {
            val isCustomAmount = item is FuelAmountItem.Custom

            // Every visibility is reset on each bind because holders are reused. Setting only the
            // changed views would leave a recycled row showing the previous item's labels.
            with(binding) {
                textOther.isVisible = isCustomAmount
                labelCurrency.isVisible = !isCustomAmount
                // isInvisible hides a view but keeps its space, while isVisible = false removes it
                // from layout. A Custom row therefore keeps the litres and amount slots empty but
                // drops the currency label.
                labelLitres.isInvisible = isCustomAmount
                textAmount.isInvisible = isCustomAmount
            }

            if (item is FuelAmountItem.Custom) {
                showCustomValueTooltip(binding.textOther, item.type)
            }

            when (item) {
                is FuelAmountItem.Preset -> {
                    // This overrides the defaults set above. For a RINGGIT preset, the litres
                    // label becomes GONE, leaving the currency label and amount.
                    binding.labelCurrency.isVisible = item.isRinggit
                    binding.labelLitres.isVisible = item.isLitres
                    binding.textAmount.text = item.amount.toString()
                }

                else -> Unit
            }

            binding.root.isChecked = item.isSelected
            // The listener is replaced on each bind so that a click reports the item currently
            // shown, not one from an earlier bind.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<FuelAmountItem>() {
            override fun areItemsTheSame(
                oldItem: FuelAmountItem,
                newItem: FuelAmountItem
            ): Boolean {
                // Identity is the subclass plus unit, and presets also need the same amount. A
                // Custom row whose amount changes is therefore updated in place, not removed and
                // re-added.
                return when (oldItem) {
                    is FuelAmountItem.Preset -> {
                        newItem is FuelAmountItem.Preset
                                && oldItem.type == newItem.type
                                && oldItem.amount == newItem.amount
                    }

                    is FuelAmountItem.Custom -> {
                        newItem is FuelAmountItem.Custom
                                && oldItem.type == newItem.type
                    }

                    is FuelAmountItem.FullTank -> {
                        newItem is FuelAmountItem.FullTank
                                && oldItem.type == newItem.type
                    }
                }
            }

            override fun areContentsTheSame(
                oldItem: FuelAmountItem,
                newItem: FuelAmountItem
            ): Boolean {
                // Data class equality includes isSelected. Toggling selection on Preset(RINGGIT,
                // 0, 50) gives the same item with different contents, which rebinds just that row.
                return oldItem == newItem
            }
        }
    }
}
