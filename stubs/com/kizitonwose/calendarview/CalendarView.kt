// Stands in for kizitonwose's CalendarView 1.x (com.kizitonwose.calendarview, served only from
// JitPack; the registry's com.kizitonwose.calendar 2.x is another API): a horizontally paged list
// of months, each a header and rows of seven day cells, inflated from dayViewResource and
// monthHeaderResource and filled by the app's binders.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource: Int = 0
    var monthHeaderResource: Int = 0

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    private var months: List<CalendarMonth> = emptyList()
    private var monthPaddingStart = 0
    private var monthPaddingTop = 0
    private var monthPaddingEnd = 0
    private var monthPaddingBottom = 0

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = MonthAdapter()
    }

    fun setMonthPadding(start: Int = monthPaddingStart, top: Int = monthPaddingTop, end: Int = monthPaddingEnd, bottom: Int = monthPaddingBottom) {
        monthPaddingStart = start
        monthPaddingTop = top
        monthPaddingEnd = end
        monthPaddingBottom = bottom
        notifyCalendarChanged()
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val list = mutableListOf<CalendarMonth>()
        var month = startMonth
        while (month <= endMonth) {
            list.add(monthOf(month, firstDayOfWeek))
            month = month.plusMonths(1)
        }
        months = list
        notifyCalendarChanged()
    }

    fun setupAsync(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek, completion: (() -> Unit)? = null) {
        setup(startMonth, endMonth, firstDayOfWeek)
        // The months are built right here on the calling thread, and completion is only posted to
        // run after them. The library's setupAsync builds the months off the main thread instead.
        post { completion?.invoke() }
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) scrollToPosition(index)
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun monthOf(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = yearMonth.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var date = first.minusDays(lead.toLong())
        val rows = mutableListOf<List<CalendarDay>>()
        while (rows.isEmpty() || YearMonth.from(date) == yearMonth) {
            rows.add(
                List(7) {
                    val day = date.plusDays(it.toLong())
                    val owner = when {
                        YearMonth.from(day) < yearMonth -> DayOwner.PREVIOUS_MONTH
                        YearMonth.from(day) > yearMonth -> DayOwner.NEXT_MONTH
                        else -> DayOwner.THIS_MONTH
                    }
                    CalendarDay(day, owner)
                },
            )
            date = date.plusDays(7)
        }
        return CalendarMonth(yearMonth, rows)
    }

    private class MonthHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root)

    private inner class MonthAdapter : RecyclerView.Adapter<MonthHolder>() {
        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(parent.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return MonthHolder(root)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            val root = holder.root
            // Every bind clears the holder and inflates a new header, rows and cells, calling
            // create on each binder again. The library inflates a month's views once per holder
            // and reuses their containers, so in this stub a container made by create lasts only
            // until its month is bound again.
            root.removeAllViews()
            root.setPadding(monthPaddingStart, monthPaddingTop, monthPaddingEnd, monthPaddingBottom)
            val inflater = LayoutInflater.from(root.context)
            val headerBinder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            if (monthHeaderResource != 0 && headerBinder != null) {
                val header = inflater.inflate(monthHeaderResource, root, false)
                root.addView(header)
                headerBinder.bind(headerBinder.create(header), month)
            }
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            if (dayViewResource == 0) return
            for (week in month.weekDays) {
                val row = LinearLayout(root.context).apply { orientation = LinearLayout.HORIZONTAL }
                for (day in week) {
                    val cell: View = inflater.inflate(dayViewResource, row, false)
                    cell.layoutParams = LinearLayout.LayoutParams(0, cell.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    row.addView(cell)
                    binder.bind(binder.create(cell), day)
                }
                root.addView(row)
            }
        }
    }
}
