package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.nextBestAction.ItemNextBestAction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to DiscoveryFragment.multiNextBestActionClick.
 */
internal class NextBestActionClickRef(receiver: DiscoveryFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        DiscoveryFragment::class.java,
        "multiNextBestActionClick",
        "multiNextBestActionClick(Lcom/alsaria/zap/dashboard/nextBestAction/ItemNextBestAction\$NextBestAction;)V",
        0,
    ),
    Function1<ItemNextBestAction.NextBestAction, Unit> {
    /**
     * The arity 1 and the name and signature strings above must match this single-argument
     * fragment method.
     */
    override fun invoke(p1: ItemNextBestAction.NextBestAction) = onNextBestActionClicked(p1)

    /**
     * The constructor only accepts a DiscoveryFragment receiver, so this cast holds.
     */
    fun onNextBestActionClicked(p1: ItemNextBestAction.NextBestAction) {
        (receiver as DiscoveryFragment).multiNextBestActionClick(p1)
    }
}
