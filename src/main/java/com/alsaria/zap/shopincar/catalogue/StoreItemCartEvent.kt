/*
 * Records a cart change: a store item and whether it was added or removed. isSameEventAs counts
 * two events as the same when the items match by variation and options and the direction is equal.
 */
package com.alsaria.zap.shopincar.catalogue

import com.google.gson.annotations.SerializedName
import my.setel.client.model.stores.StoreItem

data class StoreItemCartEvent(
    @SerializedName("storeItem")
    val storeItem: StoreItem,
    @SerializedName("isAddToCart")
    val isAddToCart: Boolean
) {
    /**
     * Check if two content are *the same event*
     */
    fun isSameEventAs(other: StoreItemCartEvent): Boolean {
        return this.storeItem.isSameVariationAndOptions(other.storeItem) &&
            this.isAddToCart == other.isAddToCart
    }
}
