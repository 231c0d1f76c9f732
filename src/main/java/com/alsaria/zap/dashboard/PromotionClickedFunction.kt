/*
 * Turns the fragment's promotion click handler into a Function1 that takes the clicked Promotion
 * and forwards it to the fragment unchanged.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.promotion.ItemPromotion.Promotion

internal class PromotionClickedFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function1<Promotion, Unit> {
    override fun invoke(
        promotion: Promotion,
    ) = onPromotionClicked(
        promotion = promotion,
    )

    fun onPromotionClicked(
        promotion: Promotion,
    ) {
        receiver.onPromotionClicked(promotion)
    }
}
