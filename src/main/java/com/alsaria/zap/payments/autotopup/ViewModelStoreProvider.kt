/*
 * Returns the view model store of a lazily resolved owner, resolving that owner on the first call.
 */
package com.alsaria.zap.payments.autotopup

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val provider: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return provider.value.viewModelStore
    }
}
