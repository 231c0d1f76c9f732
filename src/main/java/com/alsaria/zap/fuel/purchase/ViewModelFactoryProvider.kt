/*
 * Builds a Hilt view model factory from the host activity and a lazily resolved back stack entry,
 * so injected view models are created for that navigation destination.
 */
package com.alsaria.zap.fuel.purchase

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is detached, and reading backStackEntry.value
        // resolves the Lazy at this point.
        return HiltViewModelFactory(
            fragment.requireActivity(),
            backStackEntry.value,
        )
    }
}
