/*
 * Supplies the ViewModelStore of the lazily resolved owner; the first call resolves the owner, and
 * later calls reuse the Lazy's cached value.
 */
package com.alsaria.zap.cafemesra.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val viewModelStoreOwner = lazy.value
        return viewModelStoreOwner.viewModelStore
    }
}
