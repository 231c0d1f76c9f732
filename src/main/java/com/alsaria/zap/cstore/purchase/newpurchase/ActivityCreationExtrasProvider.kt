/*
 * Supplies view model creation extras, preferring the optional producer's result over the host
 * activity's default extras.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ActivityViewModel extras providers
 */

class ActivityCreationExtrasProvider(
	private val creationExtrasProducer: (() -> CreationExtras?)?,
	private val fragment: Fragment
): (() -> CreationExtras) {
	override fun invoke(): CreationExtras {
		// A missing producer or a null result falls back to the activity; requireActivity throws
		// if the fragment is detached.
		return creationExtrasProducer?.invoke()
			?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}
