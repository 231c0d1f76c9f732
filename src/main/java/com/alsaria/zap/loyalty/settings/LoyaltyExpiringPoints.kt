/*
 * Pairs a month-year label with the number of points expiring then.
 */
package com.alsaria.zap.loyalty.settings

data class LoyaltyExpiringPoints(
    val monthYear: String,
    val points: Int,
)
