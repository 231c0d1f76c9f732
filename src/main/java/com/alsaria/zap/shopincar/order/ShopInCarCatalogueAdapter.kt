/*
 * Lists the shop-in-car catalogue with add and remove buttons and a quantity label per product. A
 * tap updates its row at once from a copy of the bound item with one more or one fewer unit, then
 * reports the bound item through onAddItem or onRemoveItem, and adds pass isAddItemValid first.
 * updateCartItems later folds the cart's quantities back into the current list and submits it, and
 * the itemId-based diff rebinds rows whose quantity changed, replacing the local preview.
 */
package com.alsaria.zap.shopincar.order

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import app.ui.binding.MiniButtonsBinding
import com.alsaria.zap.utils.PrefixFormat
import my.setel.client.model.stores.StoreItem

/**
 * Adapter for displaying items in the catalogue of a shop-in-car order
 */
class ShopInCarCatalogueAdapter(
    private val onAddItem: (StoreItem) -> Unit,
    private val onRemoveItem: (StoreItem) -> Unit,
    private val isAddItemValid: (addAction: () -> Unit) -> Boolean
) : ListAdapter<StoreItem, ShopInCarCatalogueAdapter.CatalogueItemViewHolder>(DIFF_CALLBACK) {

    /**
     * Rows are matched by itemId and rebound when any field differs, such as the quantity, name,
     * price or image.
     */
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StoreItem>() {
            override fun areItemsTheSame(
                oldItem: StoreItem,
                newItem: StoreItem
            ): Boolean = oldItem.itemId == newItem.itemId
            override fun areContentsTheSame(
                oldItem: StoreItem,
                newItem: StoreItem
            ): Boolean = oldItem == newItem
        }
    }

    inner class CatalogueItemViewHolder(private val binding: MiniButtonsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun onAddClicked(product: StoreItem) {
            // Previews the add from a copy with one more unit, so the badge and max check already
            // count it, then passes the bound item, not the copy, to onAddItem.
            val addAction = {
                with(product.copyWithAddedQuantity(quantity = 1)) {
                    showQuantityBadge(this)
                    updateAddButton(this)
                    binding.root.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

                    onAddItem(product)
                }
            }

            // The add is applied right away only when the check passes
            if (isAddItemValid(addAction)) {
                addAction()
            }
        }

        private fun onRemoveClicked(product: StoreItem) {
            // Example: bound at 1, the copy holds 0, so the label and remove button are hidden,
            // and bound at 3 the label shows 2. updateAddButton then sees the lower count, so a
            // button disabled at the max is enabled again.
            with(product.copyWithReducedQuantity(quantity = 1)) {
                // Hide only when quantity < 1 (i.e., 0)
                if (this.selectedQuantity <= 0) {
                    hideQuantityControls()
                } else {
                    // Show updated exact quantity
                    binding.subtitleText.apply {
                        val updatedQuantityText =
                            context.getString(R.string.item_quantity, this@with.selectedQuantity)
                        text = updatedQuantityText
                    }
                }
                updateAddButton(this)
            }

            // Unlike adding, removal is reported without any check, after the row is updated.
            onRemoveItem(product)
        }

        private fun updateAddButton(product: StoreItem) {
            // Without a max quantity the button is always enabled.
            val maxQuantity = product.maxQuantity
            // Example: maxQuantity 5 with 5 selected disables the button and dims it to 0.3 alpha,
            // while 4 selected leaves it enabled.
            val isMaxReached = maxQuantity != null && product.selectedQuantity >= maxQuantity

            binding.firstButton.apply {
                isEnabled = !isMaxReached
                alpha = if (isMaxReached) 0.3f else 1f
            }
        }

        private fun showQuantityBadge(product: StoreItem) {
            binding.subtitleText.apply {
                visibility = View.VISIBLE
                text = context.getString(R.string.item_quantity, product.selectedQuantity)
            }
            binding.secondButton.visibility = View.VISIBLE
        }

        private fun hideQuantityControls() {
            binding.secondButton.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
        }

        fun bind(product: StoreItem) {
            with(binding) {
                Glide.with(imageView)
                    .load(product.image)
                    .placeholder(R.drawable.product_image_placeholder_icon)
                    .into(imageView)

                imageView.apply {
                    clipToOutline = true
                }

                labelText.text = product.name

                detailText.text = product.priceWithTax.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace)

                // Update Add button state based on max quantity
                updateAddButton(product)

                // Setup quantity controls visibility
                if (product.selectedQuantity > 0) {
                    showQuantityBadge(product)
                } else {
                    hideQuantityControls()
                }

                // Setup button click handlers
                binding.firstButton.setOnClickListener { v: View ->
                    onAddClicked(product)
                }

                binding.secondButton.setOnClickListener { v: View ->
                    onRemoveClicked(product)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogueItemViewHolder {
        val binding =
            MiniButtonsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CatalogueItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CatalogueItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Update quantities from cart items
     */
    fun updateCartItems(cartItems: List<StoreItem>) {
        // Only items already in the catalogue are updated; cart items with an unknown itemId are
        // ignored, and catalogue items missing from the cart are reset to zero.
        val currentItems = currentList.map { item ->
            if (item.selectedQuantity > 0 && cartItems.none { it.itemId == item.itemId }) {
                item.copy(selectedQuantity = 0)
            } else {
                item
            }
        }.toMutableList()
        cartItems.forEach { cartItem ->
            currentItems.indexOfFirst { it.itemId == cartItem.itemId }.takeIf { it > -1 }
                ?.let { index ->
                    currentItems[index] = currentItems[index].copy(
                        selectedQuantity = cartItem.selectedQuantity // Sync exact quantity from cart
                    )
                }
        }
        // submitList diffs against the previous list, so only rows whose items changed are
        // rebound.
        submitList(currentItems)
    }
}
