/*
 * Returns the ViewModelStore of the lazily resolved owner. The owner is created on the first
 * invocation and reused afterwards.
 */
package com.alsaria.zap.cstore.purchase

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
