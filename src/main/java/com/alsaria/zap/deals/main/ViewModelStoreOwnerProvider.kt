/*
 * Re-invokes the wrapped function on every call rather than caching the owner it returns.
 */
package com.alsaria.zap.deals.main

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}
