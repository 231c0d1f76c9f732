/*
 * Adapts an untyped producer into one that returns a ViewModelStoreOwner.
 */
package com.alsaria.zap.fuel.purchase

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerProvider(private val producer: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    /**
     * The cast fails at runtime if the producer returns null or an object that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
