/*
 * Wraps an owner-producing function and calls it again on each invoke, with no caching.
 */
package com.alsaria.zap.payments.topup

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProvider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProvider()
}
