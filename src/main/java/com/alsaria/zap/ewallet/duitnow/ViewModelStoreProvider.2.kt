package com.alsaria.zap.ewallet.duitnow

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class ViewModelStoreProvider(
    private val lazy: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>,
) : () -> ViewModelStore {

    /**
     * Resolves the lazy entry on first call, so the ViewModel store belongs to that back stack
     * entry.
     */
    override fun invoke() = lazy.value.viewModelStore
}
