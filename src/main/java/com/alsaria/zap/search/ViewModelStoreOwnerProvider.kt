/*
 * Wraps a function that produces an owner and calls it again on every invoke, without caching the
 * owner.
 */
package com.alsaria.zap.search

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
