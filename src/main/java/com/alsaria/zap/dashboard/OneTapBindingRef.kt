/*
 * Forwards each one-tap fuel purchase layout binding to the fragment's onOneTapViewHolderBinding
 * so the fragment can set it up.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.databinding.LayoutFuelPurchaseOneTapBinding

internal class OneTapBindingRef(private val receiver: DiscoveryBaseFragment) :
    (LayoutFuelPurchaseOneTapBinding) -> Unit {
    override fun invoke(p1: LayoutFuelPurchaseOneTapBinding) {
        receiver.onOneTapViewHolderBinding(p1)
    }
}
