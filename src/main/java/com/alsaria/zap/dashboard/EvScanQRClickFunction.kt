/*
 * Turns the fragment's QR-scan click handler into a no-argument function value.
 */
package com.alsaria.zap.dashboard

internal class EvScanQRClickFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function0<Unit> {
    override fun invoke() = onEvScanQRClick()

    fun onEvScanQRClick() {
        receiver.onEvScanQRClick()
    }
}
