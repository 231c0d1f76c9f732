/*
 * Returns the view model store of the lazily resolved owner; the owner is first resolved on the
 * first invoke.
 */
package com.alsaria.zap.payments.topup

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
