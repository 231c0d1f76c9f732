package com.alsaria.zap.dashboard

import android.view.View
import databinding.FragmentDiscoveryBinding

/**
 * Stateless object binding a root view to FragmentDiscoveryBinding.
 */
internal object DiscoveryBindingFunction : Function1<View, FragmentDiscoveryBinding> {
    override fun invoke(
        p0: View,
    ) = invokeSuspend(
        p0 = p0,
    )

    private fun invokeSuspend(
        p0: View,
    ) = FragmentDiscoveryBinding.bind(p0)
}
