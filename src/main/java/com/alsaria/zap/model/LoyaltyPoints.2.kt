package com.alsaria.zap.model

import app.model.Account
import com.alsaria.zap.utils.DateUtils2
import my.setel.client.model.loyalty.CardBalanceResponse

/**
 * Fields are passed by position, so their order must match the LoyaltyPoints constructor.
 */
fun Account.toLoyaltyPoints(): LoyaltyPoints {
    return LoyaltyPoints(
        getTotalBalance(),
        getRedeemableBalance(),
        getExpiringPoints(),
        getExpiringDate(),
        getAmountInRM()
    )
}

fun CardBalanceResponse.toLoyaltyPoints(): LoyaltyPoints {
    // Only the first expiry entry is used. A null or empty list leaves both the expiring points
    // and the expiring date null.
    val expiry = pointsExpiringDates?.firstOrNull()
    return LoyaltyPoints(
        totalBalance = pointTotalBalance?.toLong(),
        redeemableBalance = pointRedeemableBalance?.toLong(),
        expiringPoints = expiry?.expiringPointsAmount?.toLong(),
        expiringDate = expiry?.expiringPointsDate?.let { DateUtils2.parseDate(it, "yyyy-MM-dd") },
        amountInRM = amountInRM
    )
}
