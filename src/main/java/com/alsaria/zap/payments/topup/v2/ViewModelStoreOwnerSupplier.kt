/*
 * Forwards each invoke to the wrapped owner function, caching nothing between calls.
 */
package com.alsaria.zap.payments.topup.v2

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerSupplier(
    private val provider: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = provider()
}
