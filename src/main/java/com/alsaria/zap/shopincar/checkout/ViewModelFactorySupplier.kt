/*
 * Chooses the view model factory: the owner's default factory when the owner provides one,
 * otherwise the fragment's own default factory.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val viewModelOwner = owner.value
        // Reading owner.value forces the lazy owner here, and owners that lack a default factory
        // fall back to the fragment's factory.
        return when (viewModelOwner) {
            is HasDefaultViewModelProviderFactory ->
                viewModelOwner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory

            else ->
                fragment.defaultViewModelProviderFactory
        }
    }
}
