package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.promotion.PromotionAdapter
import com.alsaria.zap.ui.view.ScrollableContentLayout

/**
 * Adapts findCompletelyVisiblePromotionItem to a three-argument callback; layout, flag and adapter
 * keep their positional order.
 */
internal class CompletelyVisiblePromotionFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function3<ScrollableContentLayout, Boolean, PromotionAdapter, Unit> {
    override fun invoke(
        p0: ScrollableContentLayout,
        p1: Boolean,
        p2: PromotionAdapter,
    ) = invokeSuspend(
        p0 = p0,
        p1 = p1,
        p2 = p2,
    )

    fun invokeSuspend(
        p0: ScrollableContentLayout,
        p1: Boolean,
        p2: PromotionAdapter,
    ) {
        receiver.findCompletelyVisiblePromotionItem(p0, p1, p2)
    }
}
