package com.alsaria.zap.deals.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * Reading the lazy here resolves the owner on first use, not at construction.
     */
    override fun invoke(): ViewModelStore = viewModelLazy.value.viewModelStore
}
