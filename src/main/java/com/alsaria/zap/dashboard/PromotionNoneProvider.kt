/*
 * Always returns the Empty promotion item, never the null its type allows.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.promotion.PromotionItem

internal object PromotionNoneProvider : Function0<PromotionItem.Empty?> {
    override fun invoke(): PromotionItem.Empty? {
        return PromotionItem.Empty
    }
}
