/*
 * Supplies CreationExtras for view model creation. It prefers the optional provider and falls back
 * to the owner's default extras.
 */
package com.alsaria.zap.payments.autotopup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val provider: (() -> CreationExtras)?, private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null provider result is returned at once, and the owner lazy is never read.
        provider?.invoke()?.let {
            return it
        }

        val owner = ownerLazy.value
        // Owners without a default factory get empty extras.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }

}
