/*
 * Supplies the CreationExtras used to build a view model, preferring the caller's producer and
 * otherwise falling back to the owner's defaults.
 */
package com.alsaria.zap.deals.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A missing producer, or one that returns null, falls through to the owner lookup below
        // instead of returning.
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }

        val owner = lazy.value
        // Owners without a default factory get CreationExtras.Empty, so the result is never null.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
