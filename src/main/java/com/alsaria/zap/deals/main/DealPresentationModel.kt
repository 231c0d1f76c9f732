/*
 * Carries the values one deal card shows. Prices and amounts are BigDecimal, so decimal values
 * stay exact. Nullable fields, such as full price, remaining count or minimum points, mark details
 * that a deal may lack.
 */
package com.alsaria.zap.deals.main

import app.deals.RedemptionCriteriaInfo
import java.math.BigDecimal

internal data class DealPresentationModel(
    val id: String,
    val logoUrl: String?,
    val title: String,
    val merchant: String?,
    val currentValue: BigDecimal,
    val fullPriceValue: BigDecimal?,
    val isFree: Boolean,
    val unit: UnitPresentation,
    val isSoldOut: Boolean,
    val isRequiredCampaign: Boolean,
    val redemptionCriteriaInfo: RedemptionCriteriaInfo?,
    val leftCount: Int?,
    val minPointsAmount: BigDecimal?,
    val monetaryAmount: BigDecimal?,
)
