/*
 * Hands out the host activity's view model store, so view models are shared at activity scope.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
	private val fragment: Fragment
): (() -> ViewModelStore) {
	override fun invoke(): ViewModelStore {
		// The fragment must be attached here.
		return fragment.requireActivity().viewModelStore
	}
}
