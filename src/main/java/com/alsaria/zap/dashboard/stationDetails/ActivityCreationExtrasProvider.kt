/*
 * Supplies ViewModel creation extras, preferring the optional function's result and otherwise
 * falling back to the host activity's default extras.
 */
package com.alsaria.zap.dashboard.stationDetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val function: Function0<*>?,
    private val fragment: Fragment,
): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The cast throws if the function returns a non-CreationExtras value, while a null result
        // falls through to the activity.
        val explicitExtras = function?.let { it.invoke() as CreationExtras? }
        return explicitExtras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
