/*
 * Builds the CreationExtras for view model construction. A non-null result from the explicit
 * producer wins; otherwise it uses the owner's default extras, or the empty extras when the owner
 * has none.
 */
package com.alsaria.zap.referfriend

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extrasCompanion = CreationExtras.Empty
        // Returning early here means the lazy owner is not resolved at all when the producer gives
        // a result.
        extrasProducer?.invoke()?.let { return it }
        val owner = lazy.value
        val creationExtras =
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                extrasCompanion
            }
        return creationExtras
    }
}
