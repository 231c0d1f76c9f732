/*
 * Supplies, when invoked, the ViewModel factory for a view model scoped to a lazily resolved
 * owner.
 */
package com.alsaria.zap.fuel.receipt

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

/**
 * Return factory from owner if available; otherwise return the fragment's default factory.
 */
class ViewModelFactoryInitializer(
    private val fragment: Fragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading lazyOwner.value resolves the owner here; an owner that lacks
        // HasDefaultViewModelProviderFactory falls back to the fragment's default factory.
        return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
