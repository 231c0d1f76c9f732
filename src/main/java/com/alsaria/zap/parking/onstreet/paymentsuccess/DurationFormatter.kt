package com.alsaria.zap.parking.onstreet.paymentsuccess

import android.content.res.Resources
import com.alsaria.zap.R
import com.alsaria.zap.utils.DurationFormat
import com.alsaria.zap.utils.splitDuration
import java.math.BigDecimal
import java.math.RoundingMode
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.UnitDuration

/**
 * Formats a [DisplayedDuration] into a human-readable string suitable for display in UI.
 *
 * Formatting rules:
 * - **Day**: Displays the "one day" text for exactly 1, otherwise the day plural for the integer value.
 * - **Hour**: Displays the hour plural, followed by the minutes from the fractional part when they are non-zero.
 * - **Minute**: Converts to hours and minutes; shows only minutes when there are no whole hours,
 *   only hours when there are no remaining minutes, otherwise both.
 *
 * @receiver The [DisplayedDuration] instance representing the duration value and its unit.
 * @param resources The Android [Resources] object, used to fetch localized string resources.
 * @return A formatted [String] representing the duration.
 */
fun DisplayedDuration.formatLongDuration(resources: Resources): String {
    return when (this.unit) {
        // BigDecimal equality also compares scale, so only a plain 1 takes the "one day" text; a
        // value of 1.0 goes to the plural form.
        UnitDuration.DAY -> if (this.value == 1.toBigDecimal()) {
            resources.getString(R.string.one_day)
        } else {
            // The fraction is dropped here, so 2.5 days shows as 2 days.
            resources.getQuantityString(R.plurals.day, this.value.toInt(), this.value.toInt())
        }

        UnitDuration.HOUR -> {
            val hours = this.value.toInt()
            val fractionalPart = this.value.subtract(hours.toBigDecimal())
            // Leftover hours become rounded minutes: 2.25 gives 2 hours and 0.25 × 60 = 15
            // minutes.
            val minutesFromFraction = fractionalPart.multiply(60.toBigDecimal()).setScale(0, RoundingMode.HALF_UP).toInt()

            val hourString = resources.getQuantityString(R.plurals.hour, hours, hours)
            val minuteString = resources.getQuantityString(R.plurals.minute, minutesFromFraction, minutesFromFraction)

            if (minutesFromFraction == 0) {
                hourString
            } else {
                "$hourString $minuteString"
            }
        }

        UnitDuration.MINUTE -> {
            val totalMinutes = this.value.toInt()
            // Whole minutes split into hours and remainder: 135 gives 2 hours 15 minutes, 120 only
            // hours, 45 only minutes; 0 falls into the minutes-only branch.
            val hours = totalMinutes / 60
            val minutes = totalMinutes % 60

            val minuteString = resources.getQuantityString(R.plurals.minute, minutes, minutes)
            val hourString = resources.getQuantityString(R.plurals.hour, hours, hours)

            when {
                hours == 0 -> minuteString // Only minutes
                minutes == 0 -> hourString // Only hours
                else -> "$hourString $minuteString" // Combined hours and minutes
            }
        }
    }
}

/**
 * Formats the integer value with the corresponding unit (e.g., "N hours" or "N days").
 * This is the concise format, suitable for compact displays like cards.
 *
 * @param resources The Android [Resources] object, used to fetch the localized unit text.
 */
fun DisplayedDuration.formatShortDuration(resources: Resources): String {
    return when (this.unit) {
        UnitDuration.DAY -> {
            // "1 day" or "N days"
            if (this.value.compareTo(BigDecimal.ONE) == 0) {
                resources.getString(R.string.one_day)
            } else {
                // The decimal's own text is used, so its scale is kept: 2.50 prints as "2.50".
                resources.getString(R.string.nth_days, this.value.toString())
            }
        }

        UnitDuration.HOUR -> {
            // "N hours"
            resources.getString(R.string.nth_hours, this.value.toString())
        }

        UnitDuration.MINUTE -> {
            // Any fraction is dropped, e.g. 90.7 minutes counts as 90.
            val totalMinutes = this.value.toInt()
            val hours = totalMinutes / 60
            val minutes = totalMinutes % 60

            val minuteString = resources.getString(R.string.nth_minutes, minutes.toString())
            val hourString = resources.getString(R.string.nth_hours, hours.toString())

            when {
                hours == 0 -> minuteString
                minutes == 0 -> hourString
                else -> "$hourString $minuteString"
            }
        }
    }
}

fun Long.formatDaysHoursMinutes(resources: Resources): String {
    val (days, parseHours, minutes, seconds) = this.splitDuration(DurationFormat.DAY)
    var result = ""

    // Each non-zero part is appended with a leading space, which the final trim removes; a zero
    // duration yields an empty string.
    if (days > 0) {
        result += " ${resources.getString(R.string.nth_days, days.toString())}"
    }

    if (parseHours > 0) {
        result += " ${resources.getString(R.string.nth_hours, parseHours.toString())}"
    }

    if (minutes > 0) {
        result += " ${resources.getString(R.string.nth_minutes, minutes.toString())}"
    }

    // Seconds are left out when there are whole hours and no minutes
    if (seconds > 0 && (parseHours <= 0 || minutes.toInt() != 0)) {
        result += " ${resources.getString(R.string.nth_seconds, seconds)}"
    }
    return result.trim()
}

fun Long.toSessionDuration(): SessionDuration {
    // The receiver is seconds and is converted to milliseconds for splitting; the day part is
    // discarded.
    val (_, hours, minutes, seconds) = (this * 1000).splitDuration()

    return SessionDuration(
        durationRemain = this,
        elapsedHours = hours,
        elapsedMinutes = minutes,
        elapsedSeconds = seconds,
    )
}
