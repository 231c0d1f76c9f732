/*
 * Returns the lazy owner's view-model store; the owner is resolved once and reused on later calls.
 */
package com.alsaria.zap.payments.topup.v2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class LazyOwnerViewModelStore(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
