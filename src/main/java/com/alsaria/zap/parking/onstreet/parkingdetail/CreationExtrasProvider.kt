/*
 * Supplies CreationExtras for ViewModel creation: an explicit provider first, else the owner's
 * defaults, else empty extras.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * ownerLazy is read only when extrasProvider is null; an owner lacking default extras yields
     * Empty.
     */
    override fun invoke(): CreationExtras = extrasProvider?.invoke()
        ?: ownerLazy.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
}
