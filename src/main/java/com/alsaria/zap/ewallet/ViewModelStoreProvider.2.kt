package com.alsaria.zap.ewallet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.fragment.app.J_2

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    // J_2.a resolves the lazily created store owner
    override fun invoke() = J_2.a(ownerLazy).viewModelStore
}
