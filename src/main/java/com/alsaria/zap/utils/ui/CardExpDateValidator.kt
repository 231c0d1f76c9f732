package com.alsaria.zap.utils.ui

import android.text.TextUtils
import java.util.Calendar

/**
 * Checks card expiry dates in "MM/YY" or "MM/YYYY" form against the held calendar, or against
 * the current date when none is held.
 */
class CardExpDateValidator(private var calendar: Calendar?) {

    companion object {

        /**
         * Shared instance that reads the current date from a fresh calendar on each check.
         */
        private val defaultInstance = CardExpDateValidator(null)

        fun getInstance(): CardExpDateValidator {
            return defaultInstance
        }
    }

    private fun getCurrentMonth(): Int {
        // Calendar.MONTH is zero-based, so one is added to match the 1–12 months users type.
        return (calendar ?: Calendar.getInstance()).get(Calendar.MONTH) + 1
    }

    private fun getCurrentYearShort(): Int {
        return (calendar ?: Calendar.getInstance()).get(Calendar.YEAR) % 100
    }

    private fun isDigitsOnly(str: String): Boolean {
        var i = 0
        while (i < str.length) {
            if (!Character.isDigit(str[i])) {
                return false
            }
            ++i
        }
        // An empty string counts as not digits-only.
        return str.isNotEmpty()
    }

    private fun isValidExpiry(monthString: String, yearString: String, maxYearDifference: Int): Boolean {
        var month: Int

        if (TextUtils.isEmpty(monthString)) {
            return false
        }
        if (TextUtils.isEmpty(yearString)) {
            return false
        }
        if (!isDigitsOnly(monthString) || !isDigitsOnly(yearString)) {
            return false
        }

        month = monthString.toInt()
        if (month < 1 || month > 12) {
            return false
        }
        val currentYearShort = getCurrentYearShort()
        // A four-digit year keeps its last two digits, so "2031" compares as 31.
        val int = when (yearString.length) {
            2 -> yearString.toInt()
            4 -> yearString.substring(2).toInt()
            else -> return false
        }

        // A date in the current month is still valid; only earlier months of this year are
        // rejected.
        if (int == currentYearShort && month < getCurrentMonth())
            return false
        // A year below the current one is read as next century. With current year 95 and max 20,
        // "05" is 10 years ahead and accepted. With current year 25, "10" is 85 years ahead and
        // rejected.
        if (int < currentYearShort && (int + 100 - currentYearShort) > maxYearDifference) {
            return false
        }
        // Upper bound: with current year 25 and max 20, years up to 45 pass.
        return if (int <= currentYearShort + maxYearDifference) {
            true
        } else false

    }

    /**
     * Checks whether or not date is of the correct format, can be parsed, and can still be used
     * as a valid expiration date. That is, it is today's date or at a later time than right now.
     *
     * @param date the date, with a '/' between the month and year
     * @return `true` if the date is a valid, unexpired expiration
     */
    fun isValid(date: String, maxYearDifference: Int = 20): Boolean {
        if (date.isEmpty()) {
            return false
        }
        val dateSplit = date.split("/")
        return dateSplit.size == 2 && isValidExpiry(dateSplit[0], dateSplit[1], maxYearDifference)
    }

}
