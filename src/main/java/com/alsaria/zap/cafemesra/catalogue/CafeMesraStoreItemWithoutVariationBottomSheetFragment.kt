/*
 * Turns the inherited quantity state into the cart button's label, style and enabled state on each
 * change. On click, it posts the item with that quantity as a fragment result keyed by source,
 * class name and action. onViewCreated runs onQuantityChanged once, so the button is right before
 * the user touches the counter.
 */
package com.alsaria.zap.cafemesra.catalogue

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.alsaria.zap.R
import com.alsaria.zap.ui.view.ButtonType
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import my.setel.client.model.stores.StoreItem

/**
 * Bottom sheet for choosing the quantity of a store item without variations; the chosen item is
 * sent back to the caller as a fragment result to add it to, update it in or remove it from the cart.
 */
class CafeMesraStoreItemWithoutVariationBottomSheetFragment : StoreItemQuantityBottomSheet() {

    override var storeItem: StoreItem by argument<StoreItem>()

    // true when an item already in the cart is being edited
    override var isEdit: Boolean by argument<Boolean>()

    override fun hasVariations(): Boolean = false

    override fun setupVariationList() {
        with(binding) {
            // Send the chosen item back to the caller and close the sheet
            buttonAddToCart.setOnDebouncedClickListener {
                val item = storeItem.copy(selectedQuantity = currentQuantity)
                // Removal is chosen only when editing and the quantity has dropped to zero or
                // below. For example, isEdit=true with quantity 0 gives remove_from_cart_action,
                // while isEdit=false with quantity 2 gives add_to_cart_action.
                val action = if (!isEdit || currentQuantity > 0) {
                    REQUEST_ACTION_ADD_TO_CART
                } else {
                    REQUEST_ACTION_REMOVE_FROM_CART
                }

                // The caller must listen on this exact key; for example, source "menu" with an add
                // gives
                // "menu_CafeMesraStoreItemWithoutVariationBottomSheetFragment_add_to_cart_action".
                // The class part comes from the runtime class name.
                setFragmentResult(
                    requestKey = "${source}_${this@CafeMesraStoreItemWithoutVariationBottomSheetFragment::class.simpleName}_$action",
                    result = bundleOf(
                        EXTRA_STORE_ITEM to item
                    )
                )

                // Closes the sheet even if the click lands after the fragment's state was saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onQuantityChanged() {
        val currency = storeItem.priceWithTax

        // The total is the tax-inclusive unit price times the quantity, for example 4.50 × 3 =
        // 13.50, before it is formatted into the button label.
        val currencyTotalForQuantity = currency
            .multiply(currentQuantity.toBigDecimal())
        val currencyTotalForQuantityFormatted =
            currencyTotalForQuantity.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

        with(binding.buttonAddToCart) {
            if (isEdit && currentQuantity <= 0) {
                setType(ButtonType.BUTTON_TYPE_BLOCK_DESTRUCTIVE)
                setText(getString(R.string.cafe_mesra_remove_from_cart))
            } else if (isEdit) {
                setType(ButtonType.BUTTON_TYPE_BLOCK)
                setText(getString(
                    R.string.cafe_mesra_update_cart,
                    currencyTotalForQuantityFormatted
                ))
            } else {
                setType(ButtonType.BUTTON_TYPE_BLOCK)
                setText(getString(
                    R.string.cafe_mesra_add_to_cart,
                    currencyTotalForQuantityFormatted
                ))
            }

            // When editing, the button stays enabled at any quantity, so zero can trigger removal.
            // When adding, it is enabled only at or above minQuantity.
            isEnabled = isEdit || !isEdit && currentQuantity >= minQuantity
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onQuantityChanged()
    }

    /**
     * Supplies the first part of the result key, so each caller receives only the results it asked
     * for.
     */
    var source: String by argument<String>()

    companion object {
        private const val REQUEST_ACTION_ADD_TO_CART = "add_to_cart_action"
        private const val REQUEST_ACTION_REMOVE_FROM_CART = "remove_from_cart_action"
        private const val EXTRA_STORE_ITEM = "CafeMesraStoreItemWithoutVariationBottomSheetFragment_store_item"
    }
}
