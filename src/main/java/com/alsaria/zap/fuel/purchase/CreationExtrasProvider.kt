/*
 * Produces the CreationExtras used when creating a view model for a lazily resolved store owner.
 */
package com.alsaria.zap.fuel.purchase

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val backStackEntry: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * An explicit extrasProducer wins; only when it is null or returns null is the Lazy owner
     * resolved, giving its default extras or CreationExtras.Empty if it has no default factory.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: backStackEntry.value.let { backStackEntry ->
            if (backStackEntry is HasDefaultViewModelProviderFactory) {
                backStackEntry.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
}
