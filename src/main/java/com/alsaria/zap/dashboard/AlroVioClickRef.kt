/*
 * Wraps a DiscoveryFragment as a function taking a personalised AlroVio item, and passes each call
 * to the fragment's click handler.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.alrovio.ItemPersonalisedAlroVio

/**
 * Function reference to DiscoveryFragment.onPersonalisedAlroVioClick.
 */
internal class AlroVioClickRef(private val receiver: DiscoveryFragment) : Function1<ItemPersonalisedAlroVio.AlroVio, Unit> {
    /**
     * Function1 entry point that hands the item unchanged to onAlroVioClicked.
     */
    override fun invoke(p1: ItemPersonalisedAlroVio.AlroVio) = onAlroVioClicked(p1)

    fun onAlroVioClicked(onboarding: ItemPersonalisedAlroVio.AlroVio) {
        (receiver as DiscoveryFragment).onPersonalisedAlroVioClick(onboarding)
    }
}
