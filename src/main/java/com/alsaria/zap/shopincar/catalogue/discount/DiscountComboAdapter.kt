/*
 * Pages discount combos into grid cards by converting each combo to a StoreItem for the shared
 * item view holder, and maps add or remove taps on a card back to its combo by matching comboId
 * against the loaded snapshot. Whether an add may go ahead is left to the isAddItemValid callback.
 * The edit, next-page and discount callbacks do nothing here. updateCartQuantities rewrites each
 * loaded combo's selectedQuantity and redraws its row.
 */
package com.alsaria.zap.shopincar.catalogue.discount

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.alsaria.zap.shopincar.catalogue.StoreCatalogueAdapter
import com.alsaria.zap.shopincar.catalogue.StoreCatalogueViewHolder
import com.alsaria.zap.shopincar.catalogue.StoreItemViewHolder
import my.setel.client.model.stores.CatalogueItemDiscount
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.toStoreItem

class DiscountComboAdapter(
    private val storeId: String,
    private val onAddCombo: (CatalogueItemDiscount) -> Unit,
    private val onRemoveCombo: (CatalogueItemDiscount) -> Unit,
    private val isAddItemValid: (onValid: () -> Unit) -> Boolean,
) : PagingDataAdapter<CatalogueItemDiscount, StoreItemViewHolder>(
    FeaturedComboItemAdapter.COMPARATOR,
), StoreCatalogueAdapter.StoreItemListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreItemViewHolder =
        StoreItemViewHolder.create(parent, showDiscounts = false)

    override fun onBindViewHolder(holder: StoreItemViewHolder, position: Int) {
        // Placeholder positions (null item) are left unbound.
        getItem(position)?.toStoreItem(storeId)?.let { data ->
            holder.bind(data, this)
        }
    }

    override fun onEditClicked(item: StoreItem) {}

    override fun onAddToCart(item: StoreItem) {
        // Only loaded items are searched; if no combo's id equals the card's comboId, onAddCombo
        // is not called.
        snapshot().find { it?.id == item.comboId }?.let(onAddCombo)
    }

    override fun onRemoveFromCart(item: StoreItem) {
        snapshot().find { it?.id == item.comboId }?.let(onRemoveCombo)
    }

    override fun shouldAddToCart(addItem: () -> Unit): Boolean = isAddItemValid(addItem)

    override fun onLoadNextPage(
        storeCatalogueViewHolder: StoreCatalogueViewHolder,
        nextPageNumber: Int,
    ) {}

    override fun onShowDiscounts(discounts: List<CatalogueItemDiscount>) {}

    /**
     * Combos missing from the map are reset to 0, so {"a": 2} sets combo a to 2 and every other
     * loaded combo to 0; every row is notified, changed or not.
     */
    fun updateCartQuantities(combosInCart: Map<String, Int>) {
        snapshot().forEachIndexed { index, combo ->
            combo?.selectedQuantity = if (combosInCart.containsKey(combo?.id)) {
                combosInCart[combo?.id] ?: 0
            } else {
                0
            }

            notifyItemChanged(index)
        }
    }
}
