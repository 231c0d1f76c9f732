/*
 * Calls the stored producer on every invocation and caches nothing, so each call gets whatever
 * owner the producer returns.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owner viewModel store providers / viewModel providers
 */
class ViewModelStoreOwnerProvider(
	private val producer: () -> ViewModelStoreOwner
): (() -> ViewModelStoreOwner) {
	override fun invoke(): ViewModelStoreOwner {
		return producer()
	}
}
