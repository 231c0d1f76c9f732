/*
 * Supplies a ViewModel factory on demand, taking the owner's default when available and the
 * fragment's otherwise.
 */
package com.alsaria.zap.deals.vouchers.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactorySupplier(private val fragment: Fragment, private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    /**
     * Resolves the owner through lazy.value; if it does not implement
     * HasDefaultViewModelProviderFactory, the fragment's default factory is used instead.
     */
    override fun invoke(): ViewModelProvider.Factory = (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
