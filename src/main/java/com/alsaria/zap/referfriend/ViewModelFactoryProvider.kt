/*
 * Picks the view model factory for an owner that is resolved lazily, reading the lazy owner each
 * time it is invoked.
 */
package com.alsaria.zap.referfriend

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazy.value
        // Prefer the owner's factory, fall back to the fragment's
        val produceBlock =
            if (owner !is HasDefaultViewModelProviderFactory) {
                // A null here makes the elvis below return the fragment's factory. When the owner
                // is that fragment, both branches give the same factory.
                null
            } else {
                owner.defaultViewModelProviderFactory
            }
        return produceBlock
            ?: fragment.defaultViewModelProviderFactory
    }
}
