/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the owner on first call.
 */
package com.alsaria.zap.deals.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val lazy: Lazy<ViewModelStoreOwner>) : (() -> ViewModelStore) {
    override fun invoke() = lazy.value.viewModelStore
}
