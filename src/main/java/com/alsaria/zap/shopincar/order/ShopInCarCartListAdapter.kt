/*
 * Shows each cart item of a shop-in-car order as a card with image, name, tax-inclusive price,
 * count and add/remove controls, fed by lists submitted to ListAdapter. onBindViewHolder passes
 * the item at each position to CartItemViewHolder.bind, which fills every view and resets those a
 * recycled holder may still carry. Rows never change quantities themselves: add, remove and edit
 * taps go to the CartActionListener, and the counts shown change only when a new list is
 * submitted.
 */
package com.alsaria.zap.shopincar.order

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import app.ui.binding.DetailCardBinding
import com.alsaria.zap.utils.PrefixFormat
import my.setel.client.model.stores.StoreItem
import app.ui.DebouncedClickListener

/**
 * Adapter for displaying items in the cart of a shop-in-car order
 */
class ShopInCarCartListAdapter(
    private val listener: CartActionListener
) : ListAdapter<StoreItem, ShopInCarCartListAdapter.CartItemViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows count as the same item only when the whole StoreItem is equal, and their contents
         * as unchanged when selectedQuantity matches.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StoreItem>() {
            override fun areItemsTheSame(
                oldItem: StoreItem,
                newItem: StoreItem
            ): Boolean = oldItem == newItem
            override fun areContentsTheSame(
                oldItem: StoreItem,
                newItem: StoreItem
            ): Boolean = oldItem.selectedQuantity == newItem.selectedQuantity
        }
    }

    interface CartActionListener {
        fun onEditItem(item: StoreItem)
        fun onAddItem(item: StoreItem)
        fun onRemoveItem(item: StoreItem)
    }

    inner class CartItemViewHolder(private val binding: DetailCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Updates the add button's enabled state based on quantity limits.
         * Disables the button when max quantity is reached.
         */
        private fun updateAddButton(product: StoreItem) {
            // With no max quantity the add button is always enabled at full alpha.
            val isMaxReached = product.maxQuantity?.let { maxQuantity ->
                product.selectedQuantity >= maxQuantity
            } ?: false

            // Example: maxQuantity 3 with 3 selected disables the button at half alpha, while 2
            // leaves it enabled at full alpha. Both properties are set on every call, so a
            // recycled row never keeps another item's state.
            binding.iconOne.apply {
                isEnabled = !isMaxReached
                alpha = if (isMaxReached) 0.5f else 1f
            }
        }

        /**
         * Every cart row shows its count and the remove button whatever the quantity, unlike
         * catalogue rows, which hide them at zero.
         */
        private fun updateQuantityBadge(product: StoreItem) {
            binding.textInCartCount.apply {
                visibility = View.VISIBLE
                text = product.selectedQuantity.toString()
            }
            binding.buttonRemove.visibility = View.VISIBLE
        }

        fun bind(product: StoreItem) {
            with(binding) {
                Glide.with(root)
                    .load(product.image)
                    .into(icon3)

                icon3.apply {
                    clipToOutline = true
                }

                labelFour.text = product.name
                // Set before the variation block so the string resource below wraps the plain
                // formatted price, and because each bind rewrites it here, a rebind never wraps an
                // already wrapped price.
                labelFive.text = product.priceWithTax.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace)

                // Holders are recycled, so the variation views are hidden and the edit listener is
                // dropped first; otherwise a plain item could show or open the variation of the
                // item bound before it.
                textVariationName.visibility = View.GONE
                textEditItem.visibility = View.GONE
                if (binding.layoutText.hasOnClickListeners()) {
                    binding.layoutText.setOnClickListener(null)
                }

                // Show variation and modifier name when a variation is selected
                product.getSelectedVariation()?.let { selectedVariation ->
                    binding.textVariationName.apply {
                        // The variation line and edit hint appear only when the variation has a
                        // non-null name, but the edit listener and price wrapping apply either
                        // way.
                        visibility = selectedVariation.name?.let { View.VISIBLE } ?: View.GONE
                        text = product.getVariationAndModifierName()
                    }
                    binding.textEditItem.apply {
                        visibility = selectedVariation.name?.let { View.VISIBLE } ?: View.GONE
                    }

                    // Tapping the item text opens the item for editing
                    binding.layoutText.setOnClickListener(object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(v: View) {
                            listener.onEditItem(product)
                        }
                    })

                    // Show variation price
                    binding.labelFive.apply {
                        text = resources.getString(
                            R.string.shop_in_car_cart_variation_price,
                            text
                        )
                    }
                }

                // Configure quantity buttons
                updateAddButton(product)
                updateQuantityBadge(product)

                // Both taps just forward the bound item, and the count and add button shown here
                // stay as they are until the holder is bound again.
                binding.iconOne.setOnClickListener {
                    listener.onAddItem(product)
                }

                binding.buttonRemove.setOnClickListener {
                    listener.onRemoveItem(product)
                }

                // Configure discount label
                binding.textDiscountAdded.apply {
                    visibility = if (product.discountApplied) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        val binding = DetailCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
