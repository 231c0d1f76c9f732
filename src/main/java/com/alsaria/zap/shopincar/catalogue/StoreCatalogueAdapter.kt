/*
 * Shows a list of catalogues in a RecyclerView, one row per catalogue, each drawn by a
 * StoreCatalogueViewHolder that also receives this adapter so it can read shared state such as
 * cookingGasNote. The host sends in the cooking gas note and the cart contents. The adapter then
 * refreshes the affected rows. User actions go back out through StoreItemListener.
 */
package com.alsaria.zap.shopincar.catalogue

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.setel.client.model.stores.Catalogue
import my.setel.client.model.stores.CatalogueItemDiscount
import my.setel.client.model.stores.StoreItem

class StoreCatalogueAdapter(
    private var catalogues: List<Catalogue>,
    private val showDiscounts: Boolean,
    private val listener: StoreItemListener
) :
    RecyclerView.Adapter<StoreCatalogueViewHolder>() {

    var cookingGasNote: String? = null
        private set

    fun updateCookingGasNote(info: String?) {
        cookingGasNote = info
        // indexOfFirst gives -1 when no catalogue matches, and takeIf turns that into null so no
        // row is refreshed; with [A, gas, B] only row 1 is notified.
        val index = catalogues.indexOfFirst { it.isCookingGasCatalogue() }.takeIf { it != -1 }
        if (index != null) {
            notifyItemChanged(index)
        }
    }

    fun hasMultipleCatalogues(): Boolean {
        // Counts catalogues, so zero or one gives false.
        return itemCount > 1
    }

    override fun getItemCount(): Int = catalogues.size

    /**
     * Return <code>true</code> if any cart item matched a catalogue item
     */
    fun syncCartQuantities(cartItems: MutableList<StoreItem>): Boolean {
        var dirty = false
        catalogues.forEachIndexed { index, catalogue ->
            catalogue.itemCollection?.forEach { catalogueItem ->
                catalogueItem.selectedQuantity = 0

                // Each item is first reset to 0 and then summed over every cart entry with the
                // same itemId, so cart entries of 2 and 3 give 5, and items not in the cart end at
                // 0.
                cartItems.filter { it.itemId == catalogueItem.itemId }
                    .forEach { cartItem ->
                        catalogueItem.selectedQuantity += cartItem.selectedQuantity
                        dirty = true
                    }
            }
            // Every catalogue row is notified, including rows whose quantities did not change.
            notifyItemChanged(index)
        }

        return dirty
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreCatalogueViewHolder {
        return StoreCatalogueViewHolder.create(parent, showDiscounts, listener)
    }

    override fun onBindViewHolder(holder: StoreCatalogueViewHolder, position: Int) =
        holder.bind(catalogues[position], this)

    interface StoreItemListener {
        fun onAddToCart(item: StoreItem)
        fun onRemoveFromCart(item: StoreItem)
        fun onEditClicked(item: StoreItem)
        fun onLoadNextPage(storeCatalogueViewHolder: StoreCatalogueViewHolder, nextPageNumber: Int)
        fun shouldAddToCart(addItem: () -> Unit): Boolean
        fun onShowDiscounts(discounts: List<CatalogueItemDiscount>)
    }
}
