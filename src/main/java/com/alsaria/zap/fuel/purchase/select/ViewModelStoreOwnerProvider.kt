/*
 * Forwards each call to the wrapped function, returning whatever ViewModelStoreOwner it produces.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val function: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = function.invoke()
}
