/*
 * Chooses the ViewModel factory: the lazily resolved owner's default factory when that owner has
 * one, otherwise the fragment's own default factory.
 */
package com.alsaria.zap.deals.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading lazy.value resolves the owner on first use. An owner without a default factory
        // gives null here.
        val owner = lazy.value as? HasDefaultViewModelProviderFactory

        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
