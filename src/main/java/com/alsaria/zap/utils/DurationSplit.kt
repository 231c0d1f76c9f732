package com.alsaria.zap.utils

/**
 * Splits a duration in milliseconds into (days, hours, minutes, seconds). With [DurationFormat.DAY]
 * whole days are split off; with [DurationFormat.HOUR] days stay 0 and the hours run on past 24.
 * Leftover milliseconds are dropped.
 */
fun Long.splitDuration(format: DurationFormat = DurationFormat.HOUR): Quadruple<Long, Long, Long, Long> {
    val totalSeconds = this / 1000
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    val totalHours = totalSeconds / 3600
    return when (format) {
        DurationFormat.DAY -> Quadruple(totalHours / 24, totalHours % 24, minutes, seconds)
        DurationFormat.HOUR -> Quadruple(0L, totalHours, minutes, seconds)
    }
}
