/*
 * Returns the ViewModelStore of the lazily resolved owner, reading the lazy value only when
 * invoked.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
