/*
 * Returns the lazy owner's ViewModelStore, which forces the owner to be created on the first call.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(private val lazyOwner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = lazyOwner.value.viewModelStore
}
