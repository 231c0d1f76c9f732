/*
 * Fixes the results of the text, number and date formatting helpers: splitting durations, clock
 * times from minutes, digit grouping, money scale, title case, start of day, days left in the
 * month, and date forms. Results that depend on the locale either pass Locale.US or run with US as
 * the default locale.
 */
package com.alsaria.zap.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class FormatHelpersTest {

    @Test
    fun durationsSplitIntoDaysHoursMinutesAndSeconds() {
        // 26 h 5 min 7 s plus 999 ms. The split drops the 999 ms rather than rounding up to 8 s.
        val millis = ((26 * 60 + 5) * 60 + 7) * 1000L + 999
        assertEquals(Quadruple(1L, 2L, 5L, 7L), millis.splitDuration(DurationFormat.DAY))
        // Without DurationFormat.DAY, hours are not folded into days, so 26 stays as hours.
        assertEquals(Quadruple(0L, 26L, 5L, 7L), millis.splitDuration())
    }

    @Test
    fun minutesOfTheDayReadAsClockTimes() {
        assertEquals("12:00 AM", 0.formatMinutes())
        // 485 minutes is 8 h 5 min. Minutes are zero-padded and the hour is not; 0 and 750 read as
        // 12 AM and 12 PM.
        assertEquals("8:05 AM", 485.formatMinutes())
        assertEquals("12:30 PM", 750.formatMinutes())
        assertEquals("10:00 PM", 1320.formatMinutes())
    }

    @Test
    fun numbersAndWordsTakeTheirDisplayForms() {
        assertEquals("1,234,567", "1234567".formatDigitsAsNumber())
        // Input containing a non-digit comes back unchanged.
        assertEquals("12a", "12a".formatDigitsAsNumber())
        // 10.125 becomes 10.13 at two places, so a half-way digit is not rounded to even.
        assertEquals(BigDecimal("10.13"), BigDecimal("10.125").toMoneyScale())
        assertEquals("Dark Blue", "dARK bLUE".toTitleCase())
    }

    @Test
    fun daysCountFromMidnightAndToTheMonthsEnd() {
        val date = GregorianCalendar(2026, Calendar.FEBRUARY, 10, 15, 42, 9).time
        val start = Calendar.getInstance().apply { time = date.startOfDay() }
        // startOfDay keeps the date, 10, and zeroes the hour, minute and second.
        assertEquals(listOf(10, 0, 0, 0), listOf(Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND).map(start::get))
        // February 2026 has 28 days: 28 minus 10 gives 18, and on the 28th none remain.
        assertEquals(18, MonthHelper.remainingDaysInMonth(GregorianCalendar(2026, Calendar.FEBRUARY, 10)))
        assertEquals(0, MonthHelper.remainingDaysInMonth(GregorianCalendar(2026, Calendar.FEBRUARY, 28)))
    }

    @Test
    fun datesTakeTheirDateOnlyAndDateTimeForms() {
        val date = GregorianCalendar(2026, Calendar.DECEMBER, 5, 20, 7, 9).time
        assertEquals("December 5", date.formatDateOnly(locale = Locale.US))
        assertEquals("December 5, 2026", date.formatDateOnly(locale = Locale.US, includeYear = true))
        assertEquals("Dec 5 2026", date.formatDateOnly(locale = Locale.US, includeYear = true, shortMonth = true, removeComma = true))
        assertEquals("2026-12", date.formatDateOnly(pattern = "yyyy-MM", includeYear = true))
        val default = Locale.getDefault()
        // formatDateTime takes no locale, so the default decides month names and AM/PM. The
        // finally block puts the old default back even if an assertion fails.
        Locale.setDefault(Locale.US)
        try {
            // 20:07 shows as 8:07 PM, and the day is zero-padded to 05.
            assertEquals("05 Dec 2026, 8:07 PM", DateUtils2.formatDateTime(date))
            assertEquals("05 Dec, 8:07:09 PM", DateUtils2.formatDateTime(date, hideYear = true, withSeconds = true))
        } finally {
            Locale.setDefault(default)
        }
    }
}
