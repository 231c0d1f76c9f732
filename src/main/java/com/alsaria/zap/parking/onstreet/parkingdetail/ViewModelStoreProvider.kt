/*
 * Returns the viewModelStore of the owner held by ownerLazy, resolving that lazy value if this has
 * not happened yet.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
