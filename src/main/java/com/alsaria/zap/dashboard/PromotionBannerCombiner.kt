/*
 * Bundles the banner flag, promotion receipts, optional promotion message and fueling banner into
 * one Quadruple, in that order, so the four values travel as a single value.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.db.model.ReceiptEntity
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.StationFuelingBanner
import com.alsaria.zap.utils.Quadruple

internal fun combine(
    bannerEnabled: Boolean,
    promotions: List<ReceiptEntity>,
    promotionMessage: MultilingualText?,
    fuelingBanner: StationFuelingBanner,
): Quadruple<Boolean, List<ReceiptEntity>, MultilingualText?, StationFuelingBanner> {
    return Quadruple(
        bannerEnabled,
        promotions,
        promotionMessage,
        fuelingBanner,
    )
}
