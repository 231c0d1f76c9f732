/*
 * Picks the ViewModel factory from the lazily resolved owner's default factory when the owner has
 * one. Otherwise it falls back to the fragment's own default factory. Each call reads lazy.value,
 * so the owner is created on the first call.
 */
package com.alsaria.zap.cstore.purchase

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return lazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                null
            }
        }
            ?: fragment.defaultViewModelProviderFactory
    }
}
