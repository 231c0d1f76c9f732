/*
 * Function value that forwards each call to the wrapped provider, returning whatever owner it
 * yields.
 */
package com.alsaria.zap.fuel.purchase.complete

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
