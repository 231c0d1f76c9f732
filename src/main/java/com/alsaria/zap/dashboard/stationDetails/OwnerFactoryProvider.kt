/*
 * Chooses a ViewModel factory: the lazily resolved owner's default factory when it offers one,
 * otherwise the fragment's own default factory.
 */
package com.alsaria.zap.dashboard.stationDetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class OwnerFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<*>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading lazy.value initializes the owner on first use, and the cast throws for a
        // non-owner.
        val owner = (lazy.value as ViewModelStoreOwner)
        // This is null only when the owner lacks HasDefaultViewModelProviderFactory, which
        // triggers the fragment fallback.
        val explicitFactory = owner.let { currentOwner ->
            if (currentOwner is HasDefaultViewModelProviderFactory) {
                currentOwner.defaultViewModelProviderFactory
            } else {
                null
            }
        }
        return explicitFactory ?: fragment.defaultViewModelProviderFactory
    }
}
