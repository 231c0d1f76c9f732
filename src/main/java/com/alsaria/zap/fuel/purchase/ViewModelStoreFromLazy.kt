/*
 * Returns the ViewModelStore of a lazily resolved owner; the owner is resolved only when the store
 * is first requested, not at construction.
 */
package com.alsaria.zap.fuel.purchase

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreFromLazy(
    private val backStackEntry: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
