/*
 * Returns the ViewModelStore of a lazily resolved owner. ownerLazy is read only when this function
 * is invoked, not at construction.
 */
package com.alsaria.zap.ewallet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
