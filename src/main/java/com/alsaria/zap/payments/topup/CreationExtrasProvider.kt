/*
 * Supplies the CreationExtras for building a view model. A given producer always wins. Otherwise
 * the owner's default extras are used, or CreationExtras.Empty if the owner has no default
 * factory.
 */
package com.alsaria.zap.payments.topup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> @JvmSuppressWildcards CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
        // ownerLazy is resolved only when no producer was given.
        val owner = ownerLazy.value
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
