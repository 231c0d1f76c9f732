package com.alsaria.zap.utils

import java.util.Calendar
import java.util.Date

/**
 * Midnight at the start of this date's day, in the device's time zone.
 */
fun Date.startOfDay(): Date = Calendar.getInstance().apply {
    time = this@startOfDay
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

object MonthHelper {

    /**
     * Days left in the current month after today: 0 on its last day.
     */
    fun remainingDaysInMonth(calendar: Calendar = Calendar.getInstance()): Int =
        calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH)
}

/**
 * The last millisecond of this date's day, in the device's time zone.
 */
fun Date.endOfDay(): Date = Calendar.getInstance().apply {
    time = this@endOfDay
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}.time
