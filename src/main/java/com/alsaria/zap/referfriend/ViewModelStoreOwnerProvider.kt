/*
 * Adapts a supplied owner lambda into a function class, calling the lambda again on every
 * invocation.
 */
package com.alsaria.zap.referfriend

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProvider: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {

    override fun invoke() = ownerProvider()
}
