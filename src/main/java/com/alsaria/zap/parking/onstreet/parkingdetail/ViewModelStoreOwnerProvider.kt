/*
 * Function wrapper that returns whatever the wrapped lambda yields on each call, without caching
 * it.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}
