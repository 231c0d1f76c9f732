package com.alsaria.zap.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date formatting and parsing shared by the screens. Patterns follow SimpleDateFormat; the device's
 * time zone applies except in the ISO form, which is in UTC.
 */
/**
 * This date in [format] (SimpleDateFormat), in the device's time zone; "12 Dec 2026" by default.
 */
fun Date.formatDate(format: String = "dd MMM yyyy", locale: Locale = Locale.getDefault()): String =
    SimpleDateFormat(format, locale).format(this)

object DateUtils2 {

    private const val TIME_PATTERN = "h:mm a"
    private const val DEFAULT_DATE_PATTERN = "dd MMM yyyy"
    private const val DATE_TIME_PATTERN = "dd MMM yyyy, h:mm a"
    private const val API_DATE_PATTERN = "yyyy-MM-dd"
    private const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    fun nowMillis(): Long = System.currentTimeMillis()

    /**
     * An ISO date-time string shown in [outputFormat]; a missing or unparsable one gives "".
     */
    fun formatDate(isoStr: String?, outputFormat: String, locale: Locale = Locale.getDefault()): String =
        isoStr?.let { parseTimestamp(it) }?.formatDate(outputFormat, locale).orEmpty()

    fun formatTime(date: Date): String = date.formatDate(TIME_PATTERN)

    fun formatDateTime(date: Date): String = date.formatDate(DATE_TIME_PATTERN)

    fun formatIsoDateTime(date: Date): String =
        SimpleDateFormat(ISO_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    fun formatDateForApi(date: Date?): String? = date?.formatDate(API_DATE_PATTERN, Locale.US)

    /**
     * Null when [value] does not match [pattern].
     */
    fun parseDate(value: String, pattern: String): Date? = try {
        SimpleDateFormat(pattern, Locale.US).parse(value)
    } catch (e: ParseException) {
        null
    }

    /**
     * Reads an ISO date-time in UTC, with or without milliseconds; null when it is neither.
     */
    fun parseTimestamp(value: String): Date? =
        listOf(ISO_PATTERN, "yyyy-MM-dd'T'HH:mm:ss'Z'").firstNotNullOfOrNull { pattern ->
            try {
                SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(value)
            } catch (e: ParseException) {
                null
            }
        }

    /**
     * Whole days from [date] to now, counted down.
     */
    fun daysSince(date: Date): Long = TimeUnit.MILLISECONDS.toDays(nowMillis() - date.time)

    fun daysAgo(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time

    /**
     * [date] in [pattern], or "" when there is no date.
     */
    fun formatDate(date: Date?, pattern: String = DEFAULT_DATE_PATTERN, locale: Locale = Locale.getDefault()): String =
        date?.formatDate(pattern, locale).orEmpty()

    fun isToday(millis: Long): Boolean = isSameDay(Date(millis), Date(nowMillis()))

    fun isSameMonth(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH)
    }

    fun isSameYear(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
    }

    fun isSameDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    fun isTomorrow(date: Date): Boolean =
        isSameDay(date, Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }.time)
}
