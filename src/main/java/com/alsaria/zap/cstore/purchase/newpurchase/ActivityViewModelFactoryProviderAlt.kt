/*
 * Returns the host activity's default view model factory, looked up on every call; requireActivity
 * throws if the fragment is detached.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProviderAlt(
	private val fragment: Fragment
): (() -> ViewModelProvider.Factory) {
	override fun invoke(): ViewModelProvider.Factory {
		return fragment.requireActivity().defaultViewModelProviderFactory
	}
}
