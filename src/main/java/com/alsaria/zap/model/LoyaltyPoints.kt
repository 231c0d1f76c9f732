/*
 * Holds a customer's loyalty balances and their nearest point expiry. The two extension functions
 * at the end build it from an Account or a CardBalanceResponse. balanceText formats the total for
 * display, and isPointExpiringWithin3Months decides whether a positive expiring amount falls
 * inside the current month or either of the next two.
 */
package com.alsaria.zap.model

import app.model.Account
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.getCalendarYear
import com.alsaria.zap.utils.getDayOfMonth
import com.alsaria.zap.utils.getMonthOfYear
import java.math.BigDecimal
import java.math.BigInteger
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.Locale
import my.setel.client.model.loyalty.CardBalanceResponse

data class LoyaltyPoints(
    val loyaltyTotalBalance: Long? = 0L,
    val loyaltyRedeemableBalance: Long? = 0L,
    val loyaltyExpiringPoints: Long? = null,
    val loyaltyExpiringDate: Date? = null,
    val loyaltyBalanceInRM: BigDecimal? = null,
) {

    /**
     * A null total returns the fallback. Otherwise the total is grouped for the default locale, so
     * 1234567 becomes "1,234,567" under an English locale.
     */
    fun balanceText(fallback: String = "-"): String {
        return if (loyaltyTotalBalance == null) {
            fallback
        } else {
            String.format(Locale.getDefault(), "%,d", BigInteger.valueOf(loyaltyTotalBalance))
        }
    }

    /**
     * Get if the point is expiring within the next 3 months.
     */
    fun isPointExpiringWithin3Months(): Boolean {
        // A null expiring amount is treated as zero, so there is nothing to warn about.
        if ((loyaltyExpiringPoints ?: 0L) <= 0L) {
            return false
        }

        if (loyaltyExpiringDate == null) {
            return false
        }

        return try {
            // The window ends on the last day of the month two months ahead, so on 10 March it
            // ends on 31 May.
            val now = LocalDate.now().plusMonths(2).with(TemporalAdjusters.lastDayOfMonth())

            // LocalDate.of throws if the helpers return an out-of-range part, and the catch below
            // handles that.
            val expiringDate = LocalDate.of(
                loyaltyExpiringDate.getCalendarYear(),
                loyaltyExpiringDate.getMonthOfYear(),
                loyaltyExpiringDate.getDayOfMonth(),
            )

            // The comparison is inclusive, and dates already past also return true.
            !expiringDate.isAfter(now)
        } catch (e: Exception) {
            // Any failure is logged and then treated as not expiring.
            CrashReporter.logException(e)
            false
        }
    }
}

/**
 * The arguments are positional, so they depend on the constructor's parameter order.
 */
fun Account.toLoyaltyPoints(): LoyaltyPoints {
    return LoyaltyPoints(
        loyaltyTotalBalance,
        loyaltyRedeemableBalance,
        loyaltyExpiringPoints,
        loyaltyExpiringDate,
        loyaltyBalanceInRM
    )
}

fun CardBalanceResponse.toLoyaltyPoints(): LoyaltyPoints {
    // Only the first expiry entry is used, and a null or empty list leaves both expiry fields
    // null.
    val expiry = pointsExpiringDates?.firstOrNull()
    return LoyaltyPoints(
        loyaltyTotalBalance = pointTotalBalance?.toLong(),
        loyaltyRedeemableBalance = pointRedeemableBalance?.toLong(),
        loyaltyExpiringPoints = expiry?.expiringPointsAmount?.toLong(),
        loyaltyExpiringDate = expiry?.expiringPointsDate?.let { DateUtils2.parseDate(it, "yyyy-MM-dd") },
        loyaltyBalanceInRM = amountInRM
    )
}
