/*
 * Picks the view model factory from the lazily resolved owner's default, falling back to the
 * fragment's own default factory.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultViewModelFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazy.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        // Owners without a default factory, or whose factory is null, fall back to the fragment's
        // factory.
        if (factoryOwner == null) {
            return fragment.defaultViewModelProviderFactory
        }
        return factoryOwner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
