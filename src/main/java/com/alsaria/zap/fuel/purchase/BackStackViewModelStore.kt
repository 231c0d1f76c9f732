/*
 * Yields the ViewModelStore of a lazily resolved back stack entry, so view models kept there are
 * scoped to that navigation destination rather than to the fragment.
 */
package com.alsaria.zap.fuel.purchase

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

class BackStackViewModelStore(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
