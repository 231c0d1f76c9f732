/*
 * Adapts the fragment's book-car-service click handler into a nullable-string function value.
 */
package com.alsaria.zap.dashboard

internal class AutoCareBookCarServiceRef(private val receiver: DiscoveryBaseFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        receiver.onAutoCareBookCarServiceClick(p1)
    }
}
