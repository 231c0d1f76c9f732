package app.model

import java.util.Calendar

/** [Calendar] day of week in API format. Sunday starts at 0, and Saturday ends as 6. */
fun Calendar.apiDayOfWeek() = get(Calendar.DAY_OF_WEEK) - 1

/** Convert time to minute of day. 12:01am time returns 1. */
fun Calendar.minuteOfDay() = get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE)

/** Next day of week in API format. Saturday returns 0 (Sunday). */
fun Calendar.nextApiDayOfWeek(): Int = get(Calendar.DAY_OF_WEEK) % 7
