/*
 * Displays label and value pairs in a RecyclerView, one two-text row per MesraDetailItem.
 * ListAdapter compares each submitted list with the previous one through diffCallback. It then
 * calls onBindViewHolder only for rows that are new or changed, and DetailViewHolder.bind fills
 * the label, the value and the top margin.
 */
package com.alsaria.zap.loyalty.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.TwoTextBinding
import ui.setMargins

class MesraDetailsAdapter : ListAdapter<MesraDetailItem, MesraDetailsAdapter.DetailViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder = DetailViewHolder(
            binding = TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DetailViewHolder(
        private val binding: TwoTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MesraDetailItem) {
            // A label resource of 0 means no label
            binding.firstText.text = item.labelRes.takeIf { it != 0 }?.let { labelRes ->
                itemView.context.getString(labelRes)
            }
            binding.secondText.text = item.value
            // The margin is applied on every bind because a recycled row may still carry the
            // previous item's margin.
            binding.root.setMargins(top = item.marginTop)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<MesraDetailItem>() {
            override fun areContentsTheSame(oldItem: MesraDetailItem, newItem: MesraDetailItem) = oldItem == newItem

            // Rows are matched by label only. If the frozen-on value changes but its label stays
            // the same, that row is rebound rather than replaced.
            override fun areItemsTheSame(oldItem: MesraDetailItem, newItem: MesraDetailItem) =
                oldItem.labelRes == newItem.labelRes
        }
    }
}
