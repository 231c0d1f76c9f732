/*
 * Returns the view model store of the lazily resolved owner, resolving that owner on first use.
 */
package com.alsaria.zap.fuel.purchase.complete

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val owner = lazy.value

        return owner.viewModelStore
    }
}
