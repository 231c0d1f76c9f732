/*
 * Resolves creation extras in three steps: the optional function's result, then the lazily
 * resolved owner's default extras, then CreationExtras.Empty when the owner has no default
 * factory.
 */
package com.alsaria.zap.dashboard.stationDetails

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(
    private val function: Function0<*>?,
    private val lazy: Lazy<*>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = function?.invoke() as CreationExtras?
        if (extras != null) {
            return extras
        }
        // Reading lazy.value initializes the owner on first use, and the cast throws if it isn't a
        // ViewModelStoreOwner.
        val owner = (lazy.value as ViewModelStoreOwner)
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
