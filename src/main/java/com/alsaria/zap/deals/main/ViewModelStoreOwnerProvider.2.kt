package com.alsaria.zap.deals.main

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls the wrapped provider each time, so the owner is not cached here.
 */
class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}
