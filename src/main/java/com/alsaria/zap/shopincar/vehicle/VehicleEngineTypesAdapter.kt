/*
 * Shows engine types as checkable rows in a ListAdapter. Selection lives in each
 * EngineTypeViewState's isSelected flag, not in the adapter. A tap reports only the item's name to
 * onItemClick. The checked state changes only when a new list with different flags is submitted.
 * DiffUtil matches rows by name and treats them as changed when any field differs.
 */
package com.alsaria.zap.shopincar.vehicle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckedTextBinding2
import app.ui.DebouncedClickListener

class VehicleEngineTypesAdapter(
    private val onItemClick: (String) -> Unit
) : ListAdapter<EngineTypeViewState, VehicleEngineTypesAdapter.EngineTypeViewHolder>(ITEM_CALLBACK) {

    class EngineTypeViewHolder(
        private val binding: CheckedTextBinding2,
        private val onItemClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: EngineTypeViewState) {
            binding.checkedText.isChecked = item.isSelected
            binding.checkedText.text = item.name
            // The listener is rebuilt on each bind so it captures this item's name. It does not
            // set isChecked itself.
            binding.checkedText.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onItemClick(item.name)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EngineTypeViewHolder {
        val binding = CheckedTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return EngineTypeViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: EngineTypeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        /**
         * One shared callback instance is enough, since it holds no state.
         */
        private val ITEM_CALLBACK = EngineTypeDiffCallback()
    }

    private class EngineTypeDiffCallback : DiffUtil.ItemCallback<EngineTypeViewState>() {
        /**
         * Name is the identity, so a row whose only change is isSelected is updated in place
         * rather than removed and inserted again.
         */
        override fun areItemsTheSame(
            oldItem: EngineTypeViewState, newItem: EngineTypeViewState
        ): Boolean = oldItem.name == newItem.name

        /**
         * Data-class equality compares name and isSelected along with any other fields, so
         * toggling selection rebinds just that row.
         */
        override fun areContentsTheSame(
            oldItem: EngineTypeViewState, newItem: EngineTypeViewState
        ): Boolean = oldItem == newItem
    }
}
