/*
 * Sealed set of pricing list entries: either a feature-flag message or an optional referral code
 * and link.
 */
package com.alsaria.zap.fuel.purchase.pricing

sealed class PricingItem {
    data class FeatureFlag(val message: String): PricingItem()
    data class ReferralData(
        val referralCode: String? = null,
        val referralLink: String? = null
    ): PricingItem()
}
