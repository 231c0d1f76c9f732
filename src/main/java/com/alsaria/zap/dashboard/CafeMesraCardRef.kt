/*
 * Packages the fragment's store-card click handler as a two-argument function value, so callers
 * hold a function instead of the fragment.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.cafemesra.storelisting.StoreListState

internal class CafeMesraCardRef(private val receiver: DiscoveryBaseFragment) :
    (List<StoreListState.Store>, Boolean) -> Unit {
    override fun invoke(
        p1: List<StoreListState.Store>,
        p2: Boolean,
    ) {
        receiver.onCafeMesraCardClick(p1, p2)
    }
}
