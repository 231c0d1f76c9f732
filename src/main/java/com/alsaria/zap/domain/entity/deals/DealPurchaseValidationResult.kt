/*
 * Models each outcome of checking a deal purchase as a sealed case. Only the mixed-price pass case
 * can be parcelled, so only that case can be put into an Intent or Bundle.
 */
package com.alsaria.zap.domain.entity.deals

import android.os.Parcelable
import app.deals.DealDetails
import kotlinx.parcelize.Parcelize

sealed class DealPurchaseValidationResult {
    data class Passed(val dealDetails: DealDetails) : DealPurchaseValidationResult()
    data class DealLocked(val redemptionCriteriaBadgeId: String) : DealPurchaseValidationResult()
    data object InactiveLoyaltyCard : DealPurchaseValidationResult()
    data object InsufficientPoints : DealPurchaseValidationResult()

    @Parcelize
    data class PassedMixedPrice(val dealId: String, val dealPrice: DealPrice) :
        DealPurchaseValidationResult(), Parcelable
}
