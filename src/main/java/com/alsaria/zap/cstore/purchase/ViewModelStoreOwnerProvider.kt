/*
 * Forwards every call to the wrapped function, so the owner is fetched again each time instead of
 * being cached here.
 */
package com.alsaria.zap.cstore.purchase

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}
