/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call initializes the lazy.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = lazy.value.viewModelStore
}
