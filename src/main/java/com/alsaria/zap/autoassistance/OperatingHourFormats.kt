/*
 * Pattern for parsing opening-hours flag times, accepting forms such as 8:30 or 20:05.
 */
package com.alsaria.zap.autoassistance

import java.time.format.DateTimeFormatter

object OperatingHourFormats {
    val formatter = DateTimeFormatter.ofPattern("H:m")
}
