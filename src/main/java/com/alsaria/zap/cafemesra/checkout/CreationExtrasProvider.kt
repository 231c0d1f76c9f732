/*
 * Supplies CreationExtras for creating a view model and tries sources in order: first the optional
 * provider, then the owner's default extras when it implements HasDefaultViewModelProviderFactory,
 * and finally CreationExtras.Empty.
 */
package com.alsaria.zap.cafemesra.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        var result: CreationExtras? = null
        if (this.provider != null) {
            result = this.provider.invoke()
        }
        if (result == null) {
            // The owner is resolved from the lazy only when the provider is absent or returns
            // null.
            val viewModelStoreOwner = lazy.value
            result = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else null
            if (result == null) {
                return CreationExtras.Empty
            }
        }
        return result
    }
}
