/*
 * Returns the ViewModelStore of the owner held by the lazy, initializing it on the first call; the
 * cast throws for a non-owner.
 */
package com.alsaria.zap.dashboard.stationDetails

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

class OwnerStoreProvider(
    private val lazy: Lazy<*>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (lazy.value as ViewModelStoreOwner).viewModelStore
}
