/*
 * Chooses a view-model factory for a lazily resolved owner: that owner's default factory when it
 * has one, otherwise the fragment's.
 */
package com.alsaria.zap.payments.topup.v2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentViewModelProviderFactory(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    public override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value resolves the lazy owner once; a bare ViewModelStoreOwner falls back
        // to the fragment.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
