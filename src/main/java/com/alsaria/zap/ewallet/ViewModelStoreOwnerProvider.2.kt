package com.alsaria.zap.ewallet

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    /**
     * Calls the wrapped provider on each invocation rather than caching its result.
     */
    override fun invoke() = provider()
}
