/*
 * Builds CreationExtras on each call for a ViewModel lookup, passed wherever a function returning
 * extras is expected.
 */
package com.alsaria.zap.deals.vouchers.details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(private val extrasProducer: (() -> CreationExtras)?, private val lazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * A given producer always wins and leaves the owner untouched; without one, lazy.value
     * resolves the owner, whose default extras or Empty are returned.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
