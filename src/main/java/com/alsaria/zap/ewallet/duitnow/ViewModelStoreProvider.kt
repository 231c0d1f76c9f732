/*
 * Returns the ViewModelStore of a navigation back stack entry, so view models kept there live as
 * long as that entry rather than the fragment.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

class ViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>,
) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
