/*
 * Chooses the view model factory: the lazily resolved store owner's default factory when it offers
 * one, otherwise the fragment's own default factory.
 */
package com.alsaria.zap.badges.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(private val fragment: Fragment, private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here resolves the owner on the first factory request rather than at
        // construction.
        val owner = lazy.value
        val factory: ViewModelProvider.Factory? = if (owner is HasDefaultViewModelProviderFactory) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            null
        }
        // Example: an owner that is not HasDefaultViewModelProviderFactory leaves factory null, so
        // the fragment's factory is returned.
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
