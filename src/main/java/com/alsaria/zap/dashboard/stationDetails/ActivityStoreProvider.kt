/*
 * Hands out the host activity's ViewModelStore, so ViewModels resolved through it live at activity
 * scope.
 */
package com.alsaria.zap.dashboard.stationDetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val fragment: Fragment,
): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
