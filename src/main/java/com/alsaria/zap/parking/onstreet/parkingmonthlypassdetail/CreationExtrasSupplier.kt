/*
 * Supplies creation extras for a ViewModel lookup: a non-null result from the optional supplier
 * wins, otherwise the lazily resolved owner gives its default extras, or Empty when it has no
 * default factory.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasSupplier: (() -> CreationExtras?)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke() = extrasSupplier?.invoke() ?: lazy.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
