package com.alsaria.zap.dashboard

/**
 * Forwards the String argument to showEvStationDetails on the held fragment.
 */
internal class EvStationDetailsFunction(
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
        receiver.showEvStationDetails(p0)
    }
}
