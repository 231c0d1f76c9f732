/*
 * Wraps the fragment's auto-care payment click handler as a (String?) -> Unit, passing the
 * argument along unchanged.
 */
package com.alsaria.zap.dashboard

internal class AutoCarePayWithSetelRef(private val receiver: DiscoveryBaseFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        receiver.onAutoCarePayWithSetelClick(p1)
    }
}
