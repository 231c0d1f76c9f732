/*
 * Turns the fragment's merchandise click handler into a Function1. Whoever holds it can report a
 * clicked Merchandise item, which is forwarded unchanged.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.merchandise.ItemMerchandise.Merchandise

internal class MerchandiseClickedFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function1<Merchandise, Unit> {
    override fun invoke(
        merchandise: Merchandise,
    ) = onMerchandiseClicked(
        merchandise = merchandise,
    )

    fun onMerchandiseClicked(
        merchandise: Merchandise,
    ) {
        receiver.onMerchandiseClicked(merchandise)
    }
}
