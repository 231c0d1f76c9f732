package com.alsaria.zap.ewallet.duitnow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty
import viewmodel.ViewModelFactoryProvider as HiltViewModelFactoryProvider

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>,
) : () -> ViewModelProvider.Factory {

    /**
     * Needs the fragment attached: requireActivity throws otherwise. The factory is built from the
     * activity and the lazily resolved entry.
     */
    override fun invoke() =
        HiltViewModelFactoryProvider.create(fragment.requireActivity(), lazy.value)
}
