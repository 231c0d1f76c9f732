/*
 * Binds one store item row: image, name, price, an optional discount, and three buttons whose
 * visibility depends on the selected quantity and on whether the item has variations. The first
 * button adds, the second removes one, and the third opens editing. Clicks update the row locally
 * for instant feedback and then report to StoreCatalogueAdapter.StoreItemListener. The listener
 * always receives the product as bound, not the locally changed copy.
 */
package com.alsaria.zap.shopincar.catalogue

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.graphics.Paint
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import app.ui.binding.MiniButtonsBinding
import app.ui.DebouncedClickListener
import my.setel.client.model.stores.StoreItem

class StoreItemViewHolder(itemView: View, private val showDiscounts: Boolean) : RecyclerView.ViewHolder(itemView) {
    private val binding = MiniButtonsBinding.bind(itemView)

    fun bind(product: StoreItem, listener: StoreCatalogueAdapter.StoreItemListener) {
        binding.imageView.let { imageView ->
            Glide.with(imageView).load(product.image).placeholder(R.drawable.store_item_view_holder_drawable).into(imageView)
            imageView.clipToOutline = true
        }
        binding.labelText.text = product.name
        binding.detailText.text = product.priceWithTax.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        // This runs before the quantity controls are chosen, so the add button's enabled state
        // always matches the bound quantity.
        updateAddButton(product)

        if (product.selectedQuantity > 0) {
            showQuantityControls(product)
        } else {
            showAddButtonOnly()
        }

        binding.firstButton.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        binding.firstButton.setOnClickListener {
            val action = { onAddToCart(product, listener) }
            // The listener gets the add action itself. When it returns true the add runs now; when
            // it returns false it is not run here, and the listener may call it later or not at
            // all.
            if (listener.shouldAddToCart(action)) {
                action.invoke()
            }
        }
        binding.secondButton.setOnClickListener {
            // decrease the cart quantity
            val newProduct = product.copyWithReducedQuantity(1)
            if (newProduct.selectedQuantity > 0) {
                binding.subtitleText.text = newProduct.selectedQuantity.toString()
            } else {
                showAddButtonOnly()
            }

            updateAddButton(newProduct)
            // The originally bound product is passed, not newProduct.
            listener.onRemoveFromCart(product)
        }
        binding.thirdButton.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        binding.thirdButton.setThrottledClickListener {
            itemView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            listener.onEditClicked(product)
        }

        if (showDiscounts) {
            bindDiscount(product, listener)
        }
    }

    /**
     * This method is invoked when add / '+' button is clicked
     */
    private fun onAddToCart(product: StoreItem, listener: StoreCatalogueAdapter.StoreItemListener) {
        // Only items with no variations, a quantity above 1 and bundle discounts show the
        // incremented copy at once. For example, quantity 2 with a bundle discount shows the
        // copy's count. Other items keep their display until the row is bound again.
        when {
            // Bundle-discounted items show the increased quantity right away
            !product.isVariationsAvailable() && product.selectedQuantity > 1 && product.hasBundleDiscounts -> {
                val newProduct = product.copyWithAddedQuantity(1)
                showQuantityControls(newProduct)
                updateAddButton(newProduct)
            }
        }

        itemView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        listener.onAddToCart(product)
    }

    private fun bindDiscount(product: StoreItem, listener: StoreCatalogueAdapter.StoreItemListener) {
        // Holders are recycled, so the discount view and the strike-through are reset first.
        // Otherwise a previous item's discount could stay on a row without one.
        binding.valueText.isVisible = false
        binding.detailText.paintFlags = binding.detailText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        product.discountedPrice?.let {
            binding.valueText.apply {
                this.isVisible = true
                text = it.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            }
            // Set strike through on the original price as the discounted price is shown in value text
            binding.detailText.paintFlags = binding.detailText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        binding.titleText.apply {
            isVisible = product.hasBundleDiscounts
            // The discount list opens on tap only when the item has both a variation id and
            // discounts. Repeated taps within 800 ms are ignored.
            if (product.variationId != null && product.discounts != null) {
                setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        listener.onShowDiscounts(product.discounts!!)
                    }
                })
            }
        }
    }

    private fun updateAddButton(product: StoreItem) {
        // Without a max quantity the add button is always enabled.
        val maxQuantity: Int = product.maxQuantity?.toInt() ?: Int.MAX_VALUE
        val isRestricted = product.selectedQuantity >= maxQuantity

        binding.firstButton.apply {
            isEnabled = isRestricted.not()
            alpha = if (isRestricted) 0.3f else 1f
        }
    }

    private fun showQuantityControls(product: StoreItem) {
        binding.subtitleText.apply {
            isVisible = true
            text = product.selectedQuantity.toString()
        }
        // Items with variations show the count and the edit button only, while other items show
        // the minus and plus buttons.
        binding.secondButton.isVisible = !product.isVariationsAvailable()
        binding.firstButton.isVisible = !product.isVariationsAvailable()
        binding.thirdButton.isVisible = product.isVariationsAvailable()
    }

    private fun showAddButtonOnly() {
        binding.secondButton.isGone = true
        binding.thirdButton.isGone = true
        binding.subtitleText.isGone = true
        binding.firstButton.isVisible = true
    }

    companion object {
        fun create(parent: ViewGroup, showDiscounts: Boolean): StoreItemViewHolder =
            StoreItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_mini_buttons,
                    parent,
                    false
                ),
                showDiscounts
            )
    }
}
