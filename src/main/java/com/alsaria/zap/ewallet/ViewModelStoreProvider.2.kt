package com.alsaria.zap.ewallet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    // The lazily created store owner is resolved on each call
    override fun invoke() = ownerLazy.value.viewModelStore
}
