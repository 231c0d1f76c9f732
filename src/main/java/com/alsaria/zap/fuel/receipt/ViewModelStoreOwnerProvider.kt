/*
 * Forwards each invoke to the wrapped function, calling it again every time rather than caching
 * the owner.
 */
package com.alsaria.zap.fuel.receipt

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ViewModelStoreOwnerProvider(private val provider: Function0<@JvmSuppressWildcards ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = provider.invoke()
}
