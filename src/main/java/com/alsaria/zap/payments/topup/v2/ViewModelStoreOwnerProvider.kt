/*
 * Forwards each invoke to the wrapped function, so the owner is fetched anew every time.
 */
package com.alsaria.zap.payments.topup.v2

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = provider()
}
