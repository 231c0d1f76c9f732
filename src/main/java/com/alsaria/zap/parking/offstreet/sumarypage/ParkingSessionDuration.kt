/*
 * Splits the time between two dates into whole hours, minutes and seconds, and serves each part as
 * text padded to at least two digits. Callers build it through parseParkingSessionDuration and
 * then read the parts through the three getters.
 */
package com.alsaria.zap.parking.offstreet.sumarypage

import java.text.DecimalFormat
import java.util.Date

data class ParkingSessionDuration(
    private val elapsedHours: Long,
    private val elapsedMinutes: Long,
    private val elapsedSeconds: Long,
) {
    /** Format [value] to 2 digits. Add leading zero if necessary. */
    private fun formatTwoDigits(value: Long): String {
        // A fresh format is built on every call; minimumIntegerDigits only pads, so 5 becomes "05"
        // while 123 stays "123".
        val format = DecimalFormat()
        format.minimumIntegerDigits = 2
        return format.format(value)
    }

    /** Return [elapsedHours] in 2 digits. */
    fun getHours(): String {
        return formatTwoDigits(elapsedHours)
    }

    /** Return [elapsedMinutes] in 2 digits. */
    fun getMinutes(): String {
        return formatTwoDigits(elapsedMinutes)
    }

    /** Return [elapsedSeconds] in 2 digits. */
    fun getSeconds(): String {
        return formatTwoDigits(elapsedSeconds)
    }

    companion object {
        fun parseParkingSessionDuration(startDate: Date, endDate: Date): ParkingSessionDuration {
            // This is negative when endDate is before startDate, and then every part comes out
            // zero or negative, because Kotlin division and remainder truncate toward zero.
            val durationInMillis = endDate.time - startDate.time

            val secMillis = 1000L
            val minuteMillis = 60 * secMillis
            val hourMillis = 60 * minuteMillis

            // Hours are not wrapped at 24, so a session of 26 hours keeps 26 here.
            val elapsedHours = durationInMillis / hourMillis
            val elapsedMinutes = (durationInMillis % hourMillis) / minuteMillis
            // For example, 3,725,000 ms gives 1 hour, leaves 125,000 ms for 2 minutes, and leaves
            // 5,000 ms for 5 seconds; any leftover milliseconds are dropped.
            val elapsedSeconds = ((durationInMillis % hourMillis) % minuteMillis) / secMillis

            return ParkingSessionDuration(elapsedHours, elapsedMinutes, elapsedSeconds)
        }
    }
}
