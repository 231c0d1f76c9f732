/*
 * Maps recent-purchase stores to listing rows: a single Loading row while loading, mapped stores
 * in their given order otherwise, and null when nothing has loaded.
 */
package com.alsaria.zap.cafemesra.storelisting

import com.alsaria.zap.db.model.CafeMesraStoreInfo
import org.norvevik.g.maps.model.LatLng

internal class StoreItemsMapper {
    fun map(stores: List<CafeMesraStoreInfo>?, isLoading: Boolean, latLng: LatLng): List<StoreListState>? = when {
        isLoading -> listOf(StoreListState.Loading)
        stores != null -> stores.map {
            it.asListingItem(latLng)
        }
        else -> null
    }
}
