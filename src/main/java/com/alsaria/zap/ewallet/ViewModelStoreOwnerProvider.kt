/*
 * Casts whatever the wrapped provider returns to ViewModelStoreOwner. A null or non-owner result
 * fails with an exception.
 */
package com.alsaria.zap.ewallet

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider() as ViewModelStoreOwner
    }
}
