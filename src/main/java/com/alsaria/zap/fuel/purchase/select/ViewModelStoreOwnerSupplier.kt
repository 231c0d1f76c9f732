/*
 * Calls the wrapped supplier again on each invoke, without caching its result.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val supplier: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke() = supplier()
}
