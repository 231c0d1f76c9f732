/*
 * Passes each invoke straight through to the wrapped owner function, with no caching.
 */
package com.alsaria.zap.deals.vouchers.details

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = provider()
}
