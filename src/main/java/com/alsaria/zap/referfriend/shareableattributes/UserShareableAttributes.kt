/*
 * Holds each user statistic already formatted as a display string by toShareableAttributes, so the
 * share card can show the values without further formatting.
 */
package com.alsaria.zap.referfriend.shareableattributes

/**
 * Amount fields may already carry an RM prefix or resource label, and count fields may carry
 * plural wording.
 */
data class UserShareableAttributes(
    val accountRegisteredDate: String,
    val accountRegisteredDayCount: String,
    val fuelPurchaseTotalAmount: String,
    val fuelPurchaseTotalCount: String,
    val fuelOrderLifetimeSubsidyValue: String,
    val storePurchaseTotalAmount: String,
    val storePurchaseTotalCount: String,
    val topupTotalAmount: String,
    val topupTotalCount: String,
    val referralsTotalCount: String,
    val badgesTotalCount: String,
    val referralCode: String,
    val nonFuelLifetimePurchaseAmount: String,
    val lifetimeEarnedPoint: String,
    val lifetimeEarnedBonusPoint: String,
    val lifetimePointValue: String,
    val lifetimeCashbackEarned: String
)
