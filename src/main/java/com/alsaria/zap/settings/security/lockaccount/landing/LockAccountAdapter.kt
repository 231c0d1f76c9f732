/*
 * Shows lock-account items in a RecyclerView, one row per item, with the item's description and a
 * tinted icon. Lists sent to the adapter are diffed with item equality, so only changed rows are
 * rebound.
 */
package com.alsaria.zap.settings.security.lockaccount.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.databinding.LockAccountItemBinding

class LockAccountAdapter : ListAdapter<LockAccountItem, LockAccountAdapter.ItemViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = LockAccountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    class ItemViewHolder(private val binding: LockAccountItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LockAccountItem) {
            binding.descriptionText.text = item.description

            // Both branches set a filter, so a recycled row never keeps the tint from the item it
            // showed before.
            binding.icon.setColorFilter(
                if(item.isInformationType) {
                    ContextCompat.getColor(binding.icon.context, com.alsaria.zap.ui.R.color.red_2)
                } else {
                    ContextCompat.getColor(binding.icon.context, com.alsaria.zap.ui.R.color.text_secondary)
                }
            )
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<LockAccountItem>() {
            override fun areContentsTheSame(
                oldItem: LockAccountItem,
                newItem: LockAccountItem
            ): Boolean = oldItem == newItem

            // Identity also uses full equality. An item whose fields change is treated as a
            // removal plus an insertion, not an update in place.
            override fun areItemsTheSame(
                oldItem: LockAccountItem,
                newItem: LockAccountItem
            ): Boolean = oldItem == newItem        }
    }
}
