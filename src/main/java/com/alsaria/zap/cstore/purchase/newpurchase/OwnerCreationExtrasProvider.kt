/*
 * Gives creation extras for a lazily chosen owner, trying the optional producer first.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class OwnerCreationExtrasProvider(
	private val creationExtrasProducer: (() -> CreationExtras?)?,
	private val owner: Lazy<ViewModelStoreOwner>
): (() -> CreationExtras) {
	override fun invoke(): CreationExtras {
		// Reading owner.value initialises the lazy owner.
		return creationExtrasProducer?.invoke() ?: owner.value.let {
			// An owner with a default factory supplies its default extras; any other owner gets
			// CreationExtras.Empty, so the result is never null.
			if (it is HasDefaultViewModelProviderFactory) {
				it.defaultViewModelCreationExtras
			} else {
				CreationExtras.Empty
			}
		}
	}
}
