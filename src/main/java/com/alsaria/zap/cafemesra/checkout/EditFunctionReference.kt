/*
 * Wraps the fragment's onStoreItemSelected as a (StoreItem) -> Unit so it can serve as the cart
 * adapter's edit callback; invoke forwards to onEdit.
 */
package com.alsaria.zap.cafemesra.checkout

import my.setel.client.model.stores.StoreItem

internal class EditFunctionReference(receiver: CafeMesraCheckoutFragment) : (StoreItem) -> Unit {
    private val receiver: CafeMesraCheckoutFragment = receiver

    fun onEdit(storeItem: StoreItem) {
        this.receiver.onStoreItemSelected(storeItem)
    }

    override fun invoke(storeItem: StoreItem) {
        onEdit(storeItem)
    }
}
