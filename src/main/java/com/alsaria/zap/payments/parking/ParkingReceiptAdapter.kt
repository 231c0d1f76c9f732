/*
 * Shows a list of receipt rows in a RecyclerView. Each row inflates a table-row binding, and bind
 * copies the name, description and formatted amount into three of its text views. Submitted lists
 * are diffed so that rows are matched by name and redrawn when any field differs.
 */
package com.alsaria.zap.payments.parking

import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GuidelineTableBinding

class ParkingReceiptAdapter :
    ListAdapter<ItemParkingReceipt, ParkingReceiptAdapter.ParkingReceiptViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingReceiptViewHolder {
        val binding = GuidelineTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParkingReceiptViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ParkingReceiptViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ParkingReceiptViewHolder(private val binding: GuidelineTableBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemParkingReceipt) {
            binding.valueSix.text = item.name
            binding.valueOne.text = item.description
            // The BigDecimal amount is turned into display text by formatCurrencyDecimal with the
            // PrefixFormat.WithoutSpace option.
            binding.valueFour.text = item.amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        }
    }

    class ParkingReceiptDiffCallback : DiffUtil.ItemCallback<ItemParkingReceipt>() {
        override fun areItemsTheSame(
            oldItem: ItemParkingReceipt,
            newItem: ItemParkingReceipt
        ): Boolean {
            // Rows are matched by name alone, so two rows with the same name count as one item for
            // DiffUtil's moves and change animations.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: ItemParkingReceipt,
            newItem: ItemParkingReceipt
        ): Boolean {
            // Data class equality compares all three fields, and BigDecimal equals also compares
            // scale, so amounts 1.0 and 1.00 count as changed contents.
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * A single callback instance is shared by every adapter and passed to the ListAdapter
         * constructor.
         */
        private val diffCallback = ParkingReceiptDiffCallback()
    }
}
