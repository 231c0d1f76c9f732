/*
 * Returns the host activity's view model store on each call; requireActivity throws when the
 * fragment has no activity.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProviderAlt(
	private val fragment: Fragment
): (() -> ViewModelStore) {
	override fun invoke(): ViewModelStore {
		return fragment.requireActivity().viewModelStore
	}
}
