package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.merchandise.ItemMerchandise.Merchandise

/**
 * Forwards a clicked Merchandise item to onMerchandiseClicked on the fragment.
 */
internal class MerchandiseClickedFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function1<Merchandise, Unit> {
    override fun invoke(
        p0: Merchandise,
    ) = invokeSuspend(
        p0 = p0,
    )

    fun invokeSuspend(
        p0: Merchandise,
    ) {
        receiver.onMerchandiseClicked(p0)
    }
}
