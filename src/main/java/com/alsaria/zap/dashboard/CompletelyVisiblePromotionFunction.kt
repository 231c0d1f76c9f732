/*
 * Turns DiscoveryBaseFragment.findCompletelyVisiblePromotionItem into a three-argument function
 * value. Code that expects a Function3 can then pass in the promotion card, the simulation flag
 * and the adapter.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.promotion.PromotionAdapter
import com.alsaria.zap.ui.view.ScrollableContentLayout

internal class CompletelyVisiblePromotionFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function3<ScrollableContentLayout, Boolean, PromotionAdapter, Unit> {
    /**
     * Forwards all three arguments to the fragment unchanged and in the same order, and returns
     * Unit.
     */
    override fun invoke(
        promotionCard: ScrollableContentLayout,
        simulatePromotionVisibility: Boolean,
        adapter: PromotionAdapter,
    ) = findCompletelyVisiblePromotionItem(
        promotionCard = promotionCard,
        simulatePromotionVisibility = simulatePromotionVisibility,
        adapter = adapter,
    )

    fun findCompletelyVisiblePromotionItem(
        promotionCard: ScrollableContentLayout,
        simulatePromotionVisibility: Boolean,
        adapter: PromotionAdapter,
    ) {
        receiver.findCompletelyVisiblePromotionItem(promotionCard, simulatePromotionVisibility, adapter)
    }
}
