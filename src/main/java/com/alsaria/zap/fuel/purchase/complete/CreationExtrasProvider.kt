/*
 * Supplies view model creation extras, preferring the given function's non-null result, then the
 * owner's default extras, and finally empty extras.
 */
package com.alsaria.zap.fuel.purchase.complete

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class CreationExtrasProvider(
    private val function: (() -> CreationExtras?)?,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return function?.invoke() ?: run {
            // The lazy owner is touched only when the function is absent or returns null.
            val owner = lazy.value

            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
