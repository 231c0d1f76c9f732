/*
 * Shows PriceComponent entries as InfoPanelBinding rows in a RecyclerView. ListAdapter diffs each
 * submitted list with DIFF_CALLBACK. onCreateViewHolder inflates a row, and onBindViewHolder hands
 * the item and the adapter-wide isReceipt flag to the holder. The holder then picks either the
 * receipt layout or the name/value layout.
 */
package com.alsaria.zap.ev.session.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InfoPanelBinding
import my.setel.client.model.ev_charging.PriceComponent

/**
 * isReceipt is set once at construction and applies to every row the adapter binds.
 */
class PriceComponentsAdapter(private val isReceipt: Boolean = false) :
    ListAdapter<PriceComponent, PriceComponentsAdapter.PriceComponentViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: PriceComponentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, isReceipt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceComponentViewHolder {
        val binding = InfoPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PriceComponentViewHolder(binding)
    }

    class PriceComponentViewHolder(private val binding: InfoPanelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PriceComponent, isReceipt: Boolean) {
            // Receipt mode hides the name/value panel and shows only the value in footerText;
            // titleText and valueText are left as a recycled holder had them.
            if (isReceipt) {
                binding.contentLayout.isVisible = false
                binding.footerText.isVisible = true
                // A null value is shown as empty text, not as the word null.
                binding.footerText.text = item.value.orEmpty()
            } else {
                // contentLayout and footerText visibility are not reset here, so this branch
                // relies on the holder never having been bound in receipt mode.
                binding.titleText.text = item.name.orEmpty()
                binding.valueText.text = item.value.orEmpty()
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PriceComponent>() {
            // Identity is the name alone, so a component whose value changes under the same name
            // is updated in place rather than removed and reinserted.
            override fun areItemsTheSame(oldItem: PriceComponent, newItem: PriceComponent): Boolean =
                oldItem.name == newItem.name

            // Uses PriceComponent's equals, so a row is rebound only when that reports a
            // difference.
            override fun areContentsTheSame(oldItem: PriceComponent, newItem: PriceComponent): Boolean =
                oldItem == newItem
        }
    }
}
