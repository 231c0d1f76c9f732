/*
 * Builds a Hilt view model factory from the fragment's activity and a navigation back stack entry,
 * so the view models it creates are tied to that entry.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty
import androidx.hilt.navigation.HiltViewModelFactory

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading backStackEntry.value triggers the lazy lookup here, and requireActivity throws
        // if the fragment is not attached.
        return HiltViewModelFactory(fragment.requireActivity(), backStackEntry.value)
    }
}
