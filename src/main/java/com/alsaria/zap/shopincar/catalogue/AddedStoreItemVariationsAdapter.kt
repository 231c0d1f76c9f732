/*
 * Shows each selected store item variation as a row with its name, its tax-inclusive price and its
 * selected quantity. Rows call back to the owner for edit, add and reduce. The adapter never
 * changes quantities itself, so the owner must submit a new list for changes to appear. The diff
 * callback then decides which rows are redrawn.
 */
package com.alsaria.zap.shopincar.catalogue

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintContentBinding2
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import app.ui.DebouncedClickListener
import my.setel.client.model.stores.StoreItem

class AddedStoreItemVariationsAdapter(
    private val onEdit: (StoreItem) -> Unit,
    private val onAdd: (StoreItem) -> Unit,
    private val onReduce: (StoreItem) -> Unit
) : ListAdapter<StoreItem, AddedStoreItemVariationsAdapter.VariationViewHolder>(diffCallback) {

    // A fresh list instance is submitted so the differ does not skip it as unchanged
    override fun submitList(list: List<StoreItem>?) = super.submitList(list?.let { ArrayList(it) })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariationViewHolder {
        return VariationViewHolder(ConstraintContentBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: VariationViewHolder, position: Int) {
        holder.bind(getItem(position), onAdd, onReduce, onEdit)
    }

    class VariationViewHolder(private val binding: ConstraintContentBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Resets every text and listener on each bind, so a recycled holder never keeps callbacks
         * bound to an earlier row's item.
         */
        fun bind(
            variation: StoreItem,
            onAdd: (StoreItem) -> Unit,
            onReduce: (StoreItem) -> Unit,
            onEdit: (StoreItem) -> Unit,
        ) {
            with(binding) {
                amountText.text = variation.getVariationAndModifierName()
                // The price is formatted with no space after its prefix and placed into the string
                // resource.
                statusText.text = statusText.resources.getString(
                    R.string.stx_item_variation_rm,
                    variation.priceWithTax.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                )
                subtitleText.text = variation.selectedQuantity.toString()
                // Edit taps are debounced by 800 ms, so quick repeated taps on the row start one
                // edit.
                contentLayout.setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            onEdit.invoke(variation)
                        }
                    }
                )
                // Add and reduce taps are not debounced, so each tap fires its callback.
                imageStart.setOnClickListener { onAdd.invoke(variation) }
                imageEnd.setOnClickListener { onReduce.invoke(variation) }
            }
        }

    }

    /**
     * Rows match by variationId and redraw only when selectedQuantity differs. For example, the
     * same variationId going from quantity 2 to 3 rebinds that row, while a changed price with an
     * equal quantity does not.
     */
    private class StoreItemDiffCallback : DiffUtil.ItemCallback<StoreItem>() {
        override fun areItemsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean =
            oldItem.variationId == newItem.variationId

        override fun areContentsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean =
            oldItem.selectedQuantity == newItem.selectedQuantity
    }

    companion object {
        /**
         * One stateless callback instance is shared by every adapter.
         */
        private val diffCallback = StoreItemDiffCallback()
    }

}
