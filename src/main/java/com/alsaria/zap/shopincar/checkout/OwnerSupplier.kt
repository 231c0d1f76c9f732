/*
 * Forwards to another owner supplier, calling it again on every invocation without caching the
 * result.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(
    private val supplier: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return supplier.invoke()
    }
}
