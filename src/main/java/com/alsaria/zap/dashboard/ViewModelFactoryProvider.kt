/*
 * Supplies the host activity's default ViewModelProvider.Factory for view model creation.
 * requireActivity throws if the fragment is detached when this is called.
 */
package com.alsaria.zap.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ViewModelFactoryProvider(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun `invoke`(): ViewModelProvider.Factory = factoryProducer()

    private fun factoryProducer(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
}
