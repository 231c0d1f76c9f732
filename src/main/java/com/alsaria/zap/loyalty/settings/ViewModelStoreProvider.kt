/*
 * Returns the ViewModelStore of the lazily resolved owner, which is created on first use.
 */
package com.alsaria.zap.loyalty.settings

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = viewModelLazy.value.viewModelStore
}
