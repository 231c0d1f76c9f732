/*
 * Shows store items as catalogue cards in a RecyclerView, each with an image, a name, a
 * tax-inclusive price and either an add button or the chosen quantity. The adapter takes whole
 * submitted lists, DiffUtil compares them, and each bound card sends icon taps to the shared
 * ItemActionListener. An item that already has a quantity goes to onItemAdded. An unselected item
 * goes through onVariationRequired, which receives a callback that reports onItemClicked.
 */
package com.alsaria.zap.cafemesra.catalogue

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import app.ui.binding.ProfileCardBinding
import app.ui.DebouncedClickListener
import my.setel.client.model.stores.StoreItem

class CafeMesraCatalogueItemAdapter(
    private val listener: CafeMesraCatalogueAdapter.ItemActionListener
) : ListAdapter<StoreItem, CafeMesraCatalogueItemAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows match by itemId, and a matched row is rebound only when selectedQuantity differs,
         * since no other field is compared.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StoreItem>() {
            override fun areItemsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean =
                oldItem.itemId == newItem.itemId

            override fun areContentsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean =
                oldItem.selectedQuantity == newItem.selectedQuantity
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            ProfileCardBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )

    class ItemViewHolder(
        private val binding: ProfileCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: StoreItem,
            listener: CafeMesraCatalogueAdapter.ItemActionListener
        ) {
            // Loading into this view lets Glide replace an earlier request on a recycled card, and
            // the placeholder shows until the image arrives.
            binding.iconImage.apply {
                Glide.with(this)
                    .load(item.image)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(this)
                // Clips the drawn image to the view's outline so it follows the background's
                // shape.
                clipToOutline = true
            }

            binding.titleText.text = item.name

            binding.subtitleText.text = item.priceWithTax.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

            // Exactly one block ends up visible. A quantity of 2 shows the info block reading "2",
            // while 0 or less shows the add container.
            if (item.selectedQuantity > 0) {
                showQuantity(item)
            } else {
                showAddButton()
            }

            // The listener is set again on every bind and captures this item, so the quantity it
            // checks is the one from the latest bind; the 800 ms window is passed to
            // DebouncedClickListener.
            binding.iconImage.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        if (item.selectedQuantity > 0) {
                            listener.onItemAdded(item)
                        } else {
                            // Wrapping the report in a lambda lets onVariationRequired receive it
                            // as well as decide whether it runs here.
                            val callback: () -> Unit = { notifyClicked(item, listener) }
                            // Run the click right away only when the listener allows it
                            if (listener.onVariationRequired(
                                    callback
                                )
                            ) {
                                callback.invoke()
                            }
                        }
                    }
                }
            )
        }

        private fun notifyClicked(
            storeItem: StoreItem,
            callback: CafeMesraCatalogueAdapter.ItemActionListener
        ) {
            callback.onItemClicked(storeItem)
        }

        // Shows the quantity block and hides the add container; showAddButton does the reverse, so
        // every bind leaves the two in opposite states.
        private fun showQuantity(item: StoreItem) {
            binding.infoBlock.root.isVisible = true
            binding.container.isVisible = false
            binding.infoBlock.quantityText.text = item.selectedQuantity.toString()
        }

        private fun showAddButton() {
            binding.container.isVisible = true
            binding.infoBlock.root.isVisible = false
        }
    }

}
