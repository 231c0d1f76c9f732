/*
 * Builds a lambda that, on each call, resolves the lazy owner and uses its default view model
 * factory when it has one, otherwise the fragment's own default factory.
 */
package com.alsaria.zap.payments.ev

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal fun ViewModelFactoryProvider(
    fragment: Fragment,
    lazy: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory = {
    lazy.value.let {
        if (it is HasDefaultViewModelProviderFactory) {
            it.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    } ?: fragment.defaultViewModelProviderFactory
}
