/*
 * Returns the host activity's default ViewModel factory on each call, and requireActivity throws
 * IllegalStateException while the fragment is detached.
 */
package com.alsaria.zap.dashboard.stationDetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProvider(
    private val fragment: Fragment,
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
