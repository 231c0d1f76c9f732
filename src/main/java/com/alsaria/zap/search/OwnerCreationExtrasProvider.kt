/*
 * Supplies creation extras for view models whose store owner is only known lazily.
 */
package com.alsaria.zap.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * The lazy owner is read only when no producer is given, because a producer's result is never
     * null.
     */
    override fun invoke(): CreationExtras {
        // Producer first, then the owner's default extras, then empty extras
        return this.extrasProducer?.invoke() ?: (this.ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
