/*
 * Models loyalty history rows as a sealed type: a message-only row, or a transaction with
 * display-ready strings, a creation time and status flags.
 */
package com.alsaria.zap.loyalty.transactions

import java.util.Calendar
import java.util.Date

internal sealed class LoyaltyHistory {
    data class EmptyListMessage(val message: String) : LoyaltyHistory()

    data class LoyaltyTransaction(
        val id: String,
        val title: String,
        val date: String,
        val createdAt: Date,
        val amount: String,
        val isBonus: Boolean,
        val isPending: Boolean,
        val isFailed: Boolean,
        val isExternal: Boolean
    ) : LoyaltyHistory() {
        /**
         * Matches on calendar month and year in the default time zone, so the same month in two
         * different years does not match.
         */
        fun isSameMonth(other: LoyaltyTransaction): Boolean {
            val thisCalendar = Calendar.getInstance().apply { time = this@LoyaltyTransaction.createdAt }
            val otherCalendar = Calendar.getInstance().apply { time = other.createdAt }

            return thisCalendar.get(Calendar.MONTH) == otherCalendar.get(Calendar.MONTH) &&
                thisCalendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR)
        }
    }
}
