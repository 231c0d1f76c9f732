/*
 * Picks the view model factory for a lazily resolved owner.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelFactoryProvider(
	private val fragment: Fragment,
	private val owner: Lazy<ViewModelStoreOwner>
): (() -> ViewModelProvider.Factory) {
	override fun invoke(): ViewModelProvider.Factory {
		// If the owner has a default factory, that factory is used; otherwise, or if the owner is
		// not such a type, the fragment's own default factory is used, so an owner's factory takes
		// precedence.
		return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
			?: fragment.defaultViewModelProviderFactory
	}
}
