/*
 * Shows IdType options as radio rows in a RecyclerView, and DiffUtil compares each submitted list
 * with the previous one. A row click only reports its bound position to the caller's callback. The
 * adapter never flips isSelected itself, so the checked row moves only when a new list is
 * submitted.
 */
package com.alsaria.zap.profile.editic.dialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioRowBinding

class IdTypeAdapter(private val onItemSelected: (Int) -> Unit) :
    ListAdapter<IdType, IdTypeAdapter.ViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the final row hides its divider; for a list of 3, position 2 is last.
        val isLastItem = position == itemCount - 1
        val idType = getItem(position)
        holder.bind(idType, position, isLastItem, onItemSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view.
        val inflater = LayoutInflater.from(parent.context)
        val binding = RadioRowBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: RadioRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            idType: IdType,
            position: Int,
            isLastItem: Boolean,
            onItemSelected: (Int) -> Unit,
        ) {
            binding.radioButton.apply {
                text = idType.idType
                isChecked = idType.isSelected
                // The click reports a position rather than the IdType, so the callback must look
                // the item up in its own list.
                setOnClickListener { onItemClick(onItemSelected, position, it) }
            }

            binding.divider.visibility = if (isLastItem) View.GONE else View.VISIBLE
        }

        companion object {
            private fun onItemClick(onItemSelected: (Int) -> Unit, position: Int, view: View) {
                onItemSelected(position)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<IdType>() {
            // Rows are matched by label, so two options with the same label count as one item. A
            // change to only the selected flag counts as a content change and rebinds that row.
            override fun areItemsTheSame(oldItem: IdType, newItem: IdType): Boolean {
                return oldItem.idType == newItem.idType
            }

            override fun areContentsTheSame(oldItem: IdType, newItem: IdType): Boolean {
                return oldItem == newItem
            }
        }
    }
}
