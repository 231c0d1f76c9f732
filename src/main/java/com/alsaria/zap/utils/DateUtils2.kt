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

/**
 * This text read as a date in [pattern] (SimpleDateFormat); null when it does not match.
 */
fun String.parseDate(pattern: String): Date? = DateUtils2.parseDate(this, pattern)

/**
 * This date without its time, "December 12" by default; [includeYear] adds the year ("December 12,
 * 2026"), [shortMonth] gives the short month ("Dec 12") and [removeComma] leaves out the comma
 * before the year. A [pattern] (SimpleDateFormat) takes the place of the built one.
 */
fun Date.formatDateOnly(
    pattern: String? = null,
    locale: Locale = Locale.getDefault(),
    includeYear: Boolean = false,
    shortMonth: Boolean = false,
    removeComma: Boolean = false,
): String {
    val built = (if (shortMonth) "MMM d" else "MMMM d") +
        if (includeYear) (if (removeComma) " yyyy" else ", yyyy") else ""
    return formatDate(pattern ?: built, locale)
}

/**
 * This date in [format] (SimpleDateFormat) in the Malaysia time zone (Asia/Kuala_Lumpur), whatever
 * the device's zone; "" when there is no date.
 */
fun Date?.formatDateKl(format: String = "dd MMM yyyy", locale: Locale = Locale.getDefault()): String =
    this?.let {
        SimpleDateFormat(format, locale).apply { timeZone = TimeZone.getTimeZone("Asia/Kuala_Lumpur") }.format(it)
    }.orEmpty()

/** The year of this date in the device's time zone. */
fun Date.getCalendarYear(): Int = Calendar.getInstance().apply { time = this@getCalendarYear }.get(Calendar.YEAR)

/** The month of this date in the device's time zone, 1 for January (as java.time counts it). */
fun Date.getMonthOfYear(): Int = Calendar.getInstance().apply { time = this@getMonthOfYear }.get(Calendar.MONTH) + 1

/** The day of the month of this date in the device's time zone. */
fun Date.getDayOfMonth(): Int = Calendar.getInstance().apply { time = this@getDayOfMonth }.get(Calendar.DAY_OF_MONTH)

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

    /**
     * [date] with its time, "12 Dec 2026, 8:05 PM"; [hideYear] drops the year and [withSeconds]
     * adds the seconds ("8:05:09 PM").
     */
    fun formatDateTime(date: Date, hideYear: Boolean = false, withSeconds: Boolean = false): String {
        var pattern = DATE_TIME_PATTERN
        if (hideYear) pattern = pattern.replace(" yyyy", "")
        if (withSeconds) pattern = pattern.replace("h:mm", "h:mm:ss")
        return date.formatDate(pattern)
    }

    fun formatIsoDateTime(date: Date): String =
        SimpleDateFormat(ISO_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    fun formatDateForApi(date: Date?, apiDateFormat: String = API_DATE_PATTERN): String? =
        date?.formatDate(apiDateFormat, Locale.US)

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
