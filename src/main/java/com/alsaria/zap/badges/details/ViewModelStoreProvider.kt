/*
 * Function object that yields the view model store of the lazily resolved owner, resolving that
 * owner on first call.
 */
package com.alsaria.zap.badges.details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
