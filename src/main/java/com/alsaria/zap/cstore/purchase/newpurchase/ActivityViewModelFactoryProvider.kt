/*
 * Returns the host activity's default view model factory.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
	private val fragment: Fragment
): (() -> ViewModelProvider.Factory) {
	override fun invoke(): ViewModelProvider.Factory {
		// The factory is looked up on each call, so the fragment must be attached then.
		return fragment.requireActivity().defaultViewModelProviderFactory
	}
}
