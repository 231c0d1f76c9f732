/*
 * Supplies the CreationExtras used to create a view model, preferring a caller-given producer,
 * then the owner's default extras, then empty extras.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasSupplier: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasSupplier
        // A producer that is absent or returns null falls through to the owner's defaults.
        if (extrasProducer != null) {
            val extras: CreationExtras? = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // The lazy owner is resolved here only when the producer yields no extras.
        val viewModelOwner = owner.value
        if (viewModelOwner is HasDefaultViewModelProviderFactory) {
            return viewModelOwner.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
