/*
 * Exposes the fragment's location-card badge click handler as a no-argument function.
 */
package com.alsaria.zap.dashboard

internal class LocationCardBadgeRef(private val receiver: DiscoveryBaseFragment) :
    () -> Unit {
    override fun invoke() {
        receiver.onLocationCardBadgeClick()
    }
}
