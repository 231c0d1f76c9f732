/*
 * Returns creation extras from the optional producer, or the host activity's default extras when
 * the producer is absent.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProviderAlt(
	private val creationExtrasProducer: (() -> CreationExtras?)?,
	private val fragment: Fragment
): (() -> CreationExtras) {
	override fun invoke(): CreationExtras {
		// A null producer result also uses the activity, which must be attached when this runs.
		return creationExtrasProducer?.invoke()
			?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}
