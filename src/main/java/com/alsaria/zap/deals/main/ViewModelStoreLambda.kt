package com.alsaria.zap.deals.main

import androidx.fragment.app.n0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val lazy: Lazy<ViewModelStoreOwner>) : (() -> ViewModelStore) {
    /**
     * Reads the store from the owner resolved through the lazy reference on each call.
     */
    override fun invoke() = n0_2.a(lazy).viewModelStore
}
