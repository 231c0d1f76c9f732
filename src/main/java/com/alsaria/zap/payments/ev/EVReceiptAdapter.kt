/*
 * Binds receipt rows to a RecyclerView, where each row shows a title and either a nested price
 * breakdown list or a plain description, never both. The ListAdapter diffs each submitted list
 * with diffCallback, matching rows by name and redrawing those whose data changed.
 */
package com.alsaria.zap.payments.ev

import android.graphics.text.LineBreaker
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.ev.session.details.PriceComponentsAdapter
import databinding.ItemEvReceiptBinding
import my.setel.client.model.ev_charging.PriceComponent

internal class EVReceiptAdapter : ListAdapter<ItemEVReceipt, EVReceiptAdapter.EVReceiptViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EVReceiptViewHolder {
        val binding = ItemEvReceiptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EVReceiptViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EVReceiptViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    internal class EVReceiptViewHolder(
        private val binding: ItemEvReceiptBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemEVReceipt) {
            with(binding.title) {
                text = item.name
                // Balanced line breaking needs API 29 (Q); older devices keep the default
                // strategy.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    breakStrategy = LineBreaker.BREAK_STRATEGY_BALANCED
                }
            }

            // Idle time is put in front of the price components only when priceComponents is
            // non-null: with null components the safe calls leave breakDown null, so an idleTime
            // of "30 min" alone shows no breakdown.
            val breakDown = item.priceComponents?.toMutableList().apply {
                if (item.idleTime.isNotEmpty()) {
                    this?.add(0, PriceComponent(value = item.idleTime))
                }
            }

            // A fresh nested adapter is set on every bind, and clearing it when empty stops a
            // recycled holder from keeping another row's breakdown.
            if (!breakDown.isNullOrEmpty()) {
                val priceBreakdownAdapter = PriceComponentsAdapter(isReceipt = true)
                binding.list.adapter = priceBreakdownAdapter
                priceBreakdownAdapter.submitList(breakDown)
            } else {
                binding.list.adapter = null
            }

            if (item.description.isNotBlank() && breakDown.isNullOrEmpty()) {
                with(binding.subtitle) {
                    visibility = View.VISIBLE
                    text = item.description
                }
            } else {
                binding.subtitle.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Identity is the name alone, so two rows with the same name are treated as one item;
         * contents compare all five fields through data-class equality.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ItemEVReceipt>() {
            override fun areItemsTheSame(
                oldItem: ItemEVReceipt,
                newItem: ItemEVReceipt
            ): Boolean =
                oldItem.name == newItem.name

            override fun areContentsTheSame(
                oldItem: ItemEVReceipt,
                newItem: ItemEVReceipt
            ): Boolean =
                oldItem == newItem
        }
    }
}
