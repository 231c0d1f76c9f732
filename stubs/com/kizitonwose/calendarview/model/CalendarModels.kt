// Stands in for the model classes of kizitonwose's CalendarView 1.x (com.kizitonwose.calendarview,
// served only from JitPack; the registry's com.kizitonwose.calendar 2.x is another API): a day with
// the month it belongs to, and a month as its rows of seven days.
package com.kizitonwose.calendarview.model

import java.time.LocalDate
import java.time.YearMonth

enum class DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH,
}

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue
}
