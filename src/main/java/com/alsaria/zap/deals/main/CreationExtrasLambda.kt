/*
 * Supplies CreationExtras for a ViewModel lookup, preferring the caller's producer and otherwise
 * using the owner's defaults.
 */
package com.alsaria.zap.deals.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    private val producer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        return producer?.invoke() ?: run {
            // The owner is resolved only when there is no producer. An owner without a default
            // factory yields CreationExtras.Empty.
            val owner = lazy.value as? HasDefaultViewModelProviderFactory
            owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
