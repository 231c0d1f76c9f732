/*
 * Wraps a DiscoveryFragment as a function taking a next-best-action item, and hands each call to
 * the fragment's handler of the same name.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.nextBestAction.ItemNextBestAction

/**
 * Function reference to DiscoveryFragment.onNextBestActionClicked.
 */
internal class NextBestActionClickRef(private val receiver: DiscoveryFragment) : Function1<ItemNextBestAction.NextBestAction, Unit> {
    override fun invoke(p1: ItemNextBestAction.NextBestAction) = onNextBestActionClicked(p1)

    fun onNextBestActionClicked(p1: ItemNextBestAction.NextBestAction) {
        receiver.onNextBestActionClicked(p1)
    }
}
