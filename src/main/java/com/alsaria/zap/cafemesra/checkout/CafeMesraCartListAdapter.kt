/*
 * Shows cart items in a RecyclerView, one row per StoreItem, with ListAdapter diffing submitted
 * lists through diffCallback. onCreateViewHolder inflates an ItemDetailBinding row.
 * onBindViewHolder passes the item and the onEdit callback to CartItemViewHolder.bind, which fills
 * the image, name, price, variation text and quantity. Tapping a row's content layout goes through
 * a debounced CartItemClickListener, which hands that row's item back to onEdit.
 */
package com.alsaria.zap.cafemesra.checkout

import com.alsaria.zap.R
import com.alsaria.zap.utils.formatCurrencyDecimal
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDetailBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.alsaria.zap.utils.PrefixFormat
import my.setel.client.model.stores.StoreItem

class CafeMesraCartListAdapter(private val onEdit: (StoreItem) -> Unit) :
    ListAdapter<StoreItem, CafeMesraCartListAdapter.CartItemViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        holder.bind(getItem(position), onEdit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        val binding = ItemDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartItemViewHolder(binding)
    }

    class CartItemViewHolder(private val binding: ItemDetailBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(storeItem: StoreItem, onEdit: (StoreItem) -> Unit) {
            val imageItem = binding.iconImage
            Glide.with(binding.root).load(storeItem.image).into(imageItem)
            // Clips the loaded picture to the view's outline, so the image takes the shape the
            // outline defines.
            imageItem.clipToOutline = true
            binding.labelText.text = storeItem.name
            val textItemPrice = binding.statusText
            // price label with the formatted amount
            textItemPrice.text = textItemPrice.resources.getString(
                R.string.cafe_mesra_cart_item_price,
                storeItem.priceWithTax.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            )
            // Reset on every bind because row views are recycled; without it, a row reused from an
            // item that had a variation would keep showing the old text.
            binding.valueText.isVisible = false
            val selectedVariation = storeItem.getSelectedVariation()
            if (selectedVariation != null) {
                binding.valueText.apply {
                    // Shown only when the selected variation has a name; otherwise the row stays
                    // hidden from the reset above.
                    isVisible = selectedVariation.name != null
                    text = storeItem.getVariationAndModifierName()
                }
            }
            binding.includedRow.messageText.text = storeItem.selectedQuantity.toString()
            // Each bind sets a new listener that captures this row's item, so a recycled row edits
            // its current item; 800L is the debounce time passed to DebouncedClickListener.
            binding.contentLayout.setOnClickListener(CartItemClickListener(800L, onEdit, storeItem))
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<StoreItem>() {
            // Only selectedQuantity is compared, so a row whose quantity changed is rebound with
            // the new count.
            override fun areContentsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean {
                return oldItem.selectedQuantity == newItem.selectedQuantity
            }

            override fun areItemsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
