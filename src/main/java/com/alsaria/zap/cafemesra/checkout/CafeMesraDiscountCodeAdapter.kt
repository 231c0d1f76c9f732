/*
 * Shows discount codes in a RecyclerView, one row per string, using a two-text row layout. New
 * lists are submitted to ListAdapter, which diffs the old and new lists with the shared callback
 * and updates only the rows that changed.
 */
package com.alsaria.zap.cafemesra.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding

class CafeMesraDiscountCodeAdapter :
    ListAdapter<String, CafeMesraDiscountCodeAdapter.DiscountCodeViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountCodeViewHolder {
        return DiscountCodeViewHolder(
            TwoTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DiscountCodeViewHolder, position: Int) {
        val discountCode = getItem(position)
        holder.bind(discountCode)
    }

    class DiscountCodeViewHolder(private val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(discountCode: String) {
            // Only the second text view is set; the first keeps whatever the layout gives it.
            binding.secondText.text = discountCode
        }
    }

    private class DiscountCodeDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * A code's value is its identity, so an edited code shows up as a removal plus an
         * insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        /**
         * This always matches areItemsTheSame, because both compare the string value.
         */
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * One stateless callback instance is shared by every adapter that is created.
         */
        private val DIFF_CALLBACK = CafeMesraDiscountCodeAdapter.DiscountCodeDiffCallback()
    }
}
