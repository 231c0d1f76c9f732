/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved store owner, and uses the fragment's
 * own default factory when the owner offers none.
 */
package com.alsaria.zap.fuel.purchase

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved whenever a factory is requested, so the Lazy must be able to
        // initialize at that point; an exception from its initializer surfaces here.
        val tracedBackStackEntry = backStackEntry.value

        // Prefer the owner's default factory, falling back to the fragment's.
        return (tracedBackStackEntry as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
