/*
 * Supplies CreationExtras for a view-model lookup, preferring an explicit provider, then the
 * lazily resolved owner's default extras, then CreationExtras.Empty.
 */
package com.alsaria.zap.ewallet

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // ownerLazy is read only when provider is null. An owner that lacks a default factory
        // falls through to Empty.
        return provider?.invoke() ?: ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
    }
}
