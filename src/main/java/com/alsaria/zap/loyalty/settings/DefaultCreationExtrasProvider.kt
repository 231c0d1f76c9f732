/*
 * Resolves CreationExtras in priority order: the caller's function, then the owner's default
 * extras, and finally CreationExtras.Empty.
 */
package com.alsaria.zap.loyalty.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Reading viewModelLazy.value creates the owner on first use; an owner without defaults makes
     * the safe cast null, giving Empty.
     */
    override fun invoke(): CreationExtras =
        function?.invoke()
            ?: (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
