/*
 * Wraps FragmentDiscoveryBinding.bind as a one-argument function that turns an already inflated
 * view into its binding.
 */
package com.alsaria.zap.dashboard

import android.view.View
import databinding.FragmentDiscoveryBinding

internal object DiscoveryBindingFunction : Function1<View, FragmentDiscoveryBinding> {
    override fun invoke(
        view: View,
    ) = bind(
        view = view,
    )

    private fun bind(
        view: View,
    ) = FragmentDiscoveryBinding.bind(view)
}
