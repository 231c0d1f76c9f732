package com.alsaria.zap.autoassistance

import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * object for creating a LocalTime object for the current time or by parsing a string of time
 */
object LocalTimeHelper {
    /**
     * Reads the system clock in the default time zone; routing calls here lets tests substitute
     * the time.
     */
    fun getCurrentTime(): LocalTime = LocalTime.now()

    /**
     * Throws DateTimeParseException when the text does not match the formatter.
     */
    fun parseTime(time: String, formatter: DateTimeFormatter): LocalTime =
        LocalTime.parse(time, formatter)
}
