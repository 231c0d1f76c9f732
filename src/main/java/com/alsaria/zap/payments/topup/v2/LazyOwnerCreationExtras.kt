/*
 * Supplies creation extras from a given producer first, then from the lazily resolved owner's
 * defaults, and finally empty extras.
 */
package com.alsaria.zap.payments.topup.v2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class LazyOwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // With a producer present, the lazy owner is never resolved.
        extrasProducer?.let { factory ->
            return factory()
        }
        // Owners without a default factory get CreationExtras.Empty.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
