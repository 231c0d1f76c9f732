/*
 * Displays street parking receipt rows in a RecyclerView, binding each item's total time,
 * start-to-end time and formatted amount into the shared guideline table layout; list updates are
 * diffed by item equality.
 */
package com.alsaria.zap.payments.streetparking

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GuidelineTableBinding
import com.alsaria.zap.utils.PrefixFormat

internal class StreetParkingReceiptAdapter : ListAdapter<ItemStreetParkingReceipt, StreetParkingReceiptAdapter.ReceiptViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptViewHolder =
        ReceiptViewHolder(GuidelineTableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class ReceiptViewHolder(private val binding: GuidelineTableBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemStreetParkingReceipt) {
            binding.valueSix.text = item.totalTime
            binding.valueOne.text = item.timeStartToEnd
            // Formats the amount as a currency decimal using the WithoutSpace prefix format.
            binding.valueFour.text = item.amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ItemStreetParkingReceipt>() {
            // Both checks use equality, so a row with any changed field counts as a different item
            // and is removed and re-inserted rather than updated in place.
            override fun areItemsTheSame(oldItem: ItemStreetParkingReceipt, newItem: ItemStreetParkingReceipt): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: ItemStreetParkingReceipt, newItem: ItemStreetParkingReceipt): Boolean = oldItem == newItem
        }
    }
}
