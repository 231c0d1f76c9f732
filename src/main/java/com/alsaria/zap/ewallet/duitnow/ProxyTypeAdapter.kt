/*
 * Shows proxy type choices as checkable rows, each with a label and icon taken from resource IDs,
 * and passes taps on unselected rows to the callback given to the constructor. Each submitted list
 * is diffed with the companion's callback, and only rows that changed are bound again through the
 * holder. Each bind installs a new click listener holding that row's current item, so a tap always
 * acts on the item last bound.
 */
package com.alsaria.zap.ewallet.duitnow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckableItemBinding11
import app.ui.DebouncedClickListener
import androidx.core.content.ContextCompat

class ProxyTypeAdapter(private val onClicked: (ProxyTypeItem) -> Unit) : ListAdapter<ProxyTypeItem, ProxyTypeAdapter.ItemViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * The callback is handed to each holder so the holder can report taps without a reference back
     * to the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            binding = CheckableItemBinding11.inflate(LayoutInflater.from(parent.context), parent, false),
            onClicked = onClicked
        )
    }

    class ItemViewHolder(
        private val binding: CheckableItemBinding11,
        private val onClicked: (ProxyTypeItem) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProxyTypeItem) {
            binding.label.text = binding.label.context.getString(item.buttonTextResId)
            binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.icon.context, item.drawableResId))
            binding.root.isChecked = item.isSelected
            binding.root.setOnClickListener(ProxyClickListener(item, this))
        }

        class ProxyClickListener(
            private val item: ProxyTypeItem,
            private val holder: ItemViewHolder
        ) : DebouncedClickListener(800L) {

            // Clicks on an already linked proxy type are ignored.
            override fun onDebouncedClick(view: View) {
                if (!item.isSelected) {
                    // The nested listener can reach the holder's private callback, and the
                    // callback receives the item as it was at bind time.
                    holder.onClicked(item)
                }
            }

        }
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<ProxyTypeItem>() {
            override fun areItemsTheSame(oldItem: ProxyTypeItem, newItem: ProxyTypeItem): Boolean {
                // Items are matched by their label and icon, so changing a field such as isLinked
                // updates the row in place rather than removing and re-adding it.
                return oldItem.buttonTextResId == newItem.buttonTextResId &&
                    oldItem.drawableResId == newItem.drawableResId
            }

            // Relies on ProxyTypeItem's equals, so if only isSelected changes from false to true,
            // the row is kept but bound again and becomes checked.
            override fun areContentsTheSame(oldItem: ProxyTypeItem, newItem: ProxyTypeItem): Boolean {
                return oldItem == newItem
            }

        }
    }
}
