/*
 * Holds one timer reading as a total plus its hour, minute and second parts, and renders each part
 * zero-padded to at least two digits.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import java.text.DecimalFormat

data class SessionDuration(
    val durationRemain: Long,
    val elapsedHours: Long,
    val elapsedMinutes: Long,
    val elapsedSeconds: Long
) {
    private fun formatTwoDigits(value: Long): String {
        return DecimalFormat().apply {
            // Pads single digits, so 5 becomes "05", while 123 stays "123".
            minimumIntegerDigits = 2
        }.format(value)
    }

    val formattedHours: String get() = formatTwoDigits(elapsedHours)

    val formattedMinutes: String get() = formatTwoDigits(elapsedMinutes)

    val formattedSeconds: String get() = formatTwoDigits(elapsedSeconds)
}
