/*
 * Returns the view model store of a lazily resolved owner; the first call resolves the lazy value.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelStoreProvider(
	private val owner: Lazy<ViewModelStoreOwner>
): (() -> ViewModelStore) {
	override fun invoke(): ViewModelStore {
		return owner.value.viewModelStore
	}
}
