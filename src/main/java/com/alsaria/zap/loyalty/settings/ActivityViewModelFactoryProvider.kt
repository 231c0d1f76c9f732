/*
 * Hands out the host activity's default view model factory; calling it before the fragment is
 * attached throws.
 */
package com.alsaria.zap.loyalty.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
