/*
 * Supplies CreationExtras for view model creation, preferring an explicit producer and otherwise
 * taking the extras from the lazily resolved store owner.
 */
package com.alsaria.zap.badges.details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val producer: (() -> CreationExtras)?, private val lazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The Lazy owner is resolved only when producer is null; an owner without a default
        // factory yields CreationExtras.Empty.
        return producer?.invoke() ?: lazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
