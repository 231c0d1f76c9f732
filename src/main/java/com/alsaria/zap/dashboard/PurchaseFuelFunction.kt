package com.alsaria.zap.dashboard

/**
 * Forwards the single String argument unchanged to receiver.onPurchaseFuel.
 */
internal class PurchaseFuelFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function1<String, Unit> {
    override fun invoke(
        p0: String,
    ) = invokeSuspend(
        p0 = p0,
    )

    private fun invokeSuspend(
        p0: String,
    ) {
        receiver.onPurchaseFuel(p0)
    }
}
