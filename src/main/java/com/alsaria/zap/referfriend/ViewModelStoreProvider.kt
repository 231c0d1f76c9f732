/*
 * Returns the view model store of the lazily resolved owner; the owner is resolved on first use.
 */
package com.alsaria.zap.referfriend

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {

    override fun invoke() = lazy.value.viewModelStore
}
