package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.alrovio.ItemPersonalisedAlroVio
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to DiscoveryFragment.onPersonalisedAlroVioClick.
 */
internal class AlroVioClickRef(receiver: DiscoveryFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        DiscoveryFragment::class.java,
        "onPersonalisedAlroVioClick",
        "onPersonalisedAlroVioClick(Lcom/alsaria/zap/dashboard/alrovio/ItemPersonalisedAlroVio\$AlroVio;)V",
        0,
    ),
    Function1<ItemPersonalisedAlroVio.AlroVio, Unit> {
    /**
     * The arity 1 and the name and signature strings above must match this single-argument
     * fragment method.
     */
    override fun invoke(p1: ItemPersonalisedAlroVio.AlroVio) = onAlroVioClicked(p1)

    /**
     * The constructor only accepts a DiscoveryFragment as receiver, so this cast always holds.
     */
    fun onAlroVioClicked(onboarding: ItemPersonalisedAlroVio.AlroVio) {
        (receiver as DiscoveryFragment).onPersonalisedAlroVioClick(onboarding)
    }
}
