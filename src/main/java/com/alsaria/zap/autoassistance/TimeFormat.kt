/*
 * Formats a time compactly: 9:00 becomes 9am and 21:30 becomes 9:30pm, because whole hours drop
 * :00 and the text is lowercased.
 */
package com.alsaria.zap.autoassistance

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

private val timeFormatter = DateTimeFormatter.ofPattern("h:mma")

internal fun LocalTime.formatTime(): String {
    return formatCompactTime()
}

private fun LocalTime.formatCompactTime(): String {
    return format(timeFormatter)
        .replace(":00", "")
        .lowercase(Locale.ROOT)
}
