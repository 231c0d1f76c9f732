/*
 * Returns the store of the lazily resolved owner; the first invoke triggers the lazy lookup, and
 * later calls reuse that owner.
 */
package com.alsaria.zap.deals.vouchers.details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = lazy.value.viewModelStore
}
