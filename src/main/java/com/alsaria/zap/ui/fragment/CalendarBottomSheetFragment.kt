/*
 * A bottom-sheet date picker that lets the user tap one date or a start/end range in a month
 * calendar, then passes the choice to callbacks given to newInstance. The selection lives in the
 * two mutable fields startDate and endDate. A debounced tap on a day cell updates them, asks the
 * calendar to rebind every cell, and refreshes the header and buttons. Each rebind runs the day
 * binder, which works out a cell's text colour and range band from those fields, the rule and
 * today. The secondary button clears the selection; the primary button reports it and dismisses.
 */
package com.alsaria.zap.ui.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.color.MaterialColors
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.alsaria.zap.R
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import com.alsaria.zap.utils.setOnDebouncedClickListener
import common.adjustAlpha
import databinding.BottomSheetCalendarBinding
import app.ui.binding.FrameItemBinding
import databinding.TextItemBinding
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

class CalendarBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * The first tapped date, or the only one in SINGLE mode; null means nothing is selected.
     */
    private var startDate: LocalDate? = null
    /**
     * Set only in RANGE mode, when a later date is tapped while a start exists and no end does;
     * reset to null whenever a new start is chosen.
     */
    private var endDate: LocalDate? = null
    /**
     * When non-null, the back action is wired to dismiss the sheet and then run this.
     */
    private var onCancel: (() -> Unit)? = null
    private var onSingleSelected: ((selectedDate: LocalDate) -> Unit)? = null
    private var onRangeSelected: ((startDate: LocalDate, endDate: LocalDate) -> Unit)? = null
    private var cancelable = false

    private val binding by viewBinding(BottomSheetCalendarBinding::bind) { contentView }
    override val contentLayoutId = R.layout.bottom_sheet_calendar
    override val headerType = HeaderType.TITLE_HEADER

    override val isScrollable: Boolean
        get() = cancelable

    override val alwaysShowDivider = true

    /**
     * Read fresh from resources on each access; used as the inset on the sides of a cell where the
     * range band starts or stops.
     */
    private val cellMargin: Int get() = requireContext().resources.getDimensionPixelSize(
        R.dimen.calendar_cell_margin
    )
    /**
     * Each of these three getters loads a new drawable on every access and casts it, so a resource
     * that is not a GradientDrawable throws ClassCastException.
     */
    private val singleDayDrawable get() = ContextCompat.getDrawable(
        requireContext(), R.drawable.background_single_date
    ) as GradientDrawable
    private val startDayDrawable get() = ContextCompat.getDrawable(
        requireContext(), R.drawable.background_start_date
    ) as GradientDrawable
    private val endDayDrawable get() = ContextCompat.getDrawable(
        requireContext(), R.drawable.background_end_date
    ) as GradientDrawable

    /**
     * Gives the property's setter the JVM name setTitleArgument, so it is distinct from the
     * setTitle method called in onViewCreated.
     */
    @set:JvmName("setTitleArgument")
    private var title: String? by nullableArgument()
    private var type: DatePickerType by argument()
    private var rule: DatePickerRule by argument()
    /**
     * Monday-first order, used both as the calendar's first day of week and to label the header
     * columns by index.
     */
    private val weekDays = createWeekDays()

    /**
     * Start and end are the same current month, so the calendar is set up over that single month.
     */
    private var startMonth: YearMonth = YearMonth.now()
    private var endMonth: YearMonth = YearMonth.now()
    /**
     * Captured once, so the past/future rule and the today highlight stay fixed while the sheet
     * remains open.
     */
    private val today = LocalDate.now()

    /**
     * The week labels, month header and day binder are set up before setupCalendar, so the first
     * binding of cells already uses these binders.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(title ?: resources.getString(R.string.calendar_select_dates))

        // The back listener is installed only when an onCancel callback was supplied.
        onCancel?.also {
            setOnBackClickListener {
                dismissAndInvoke(it)
            }
        }

        setupWeekHeaders()
        setupMonthHeaders()
        setupDayBinder()
        setupCalendar()
        binding.secondaryButton.setOnDebouncedClickListener(onClick = ::onCancelClicked)
        binding.primaryButton.setOnDebouncedClickListener(onClick = ::onDoneClicked)
    }

    /**
     * Scrolls to the month of an existing start date, otherwise to the current month, then syncs
     * the header and buttons with the initial selection.
     */
    private fun setupCalendar() {
        binding.calendar.setMonthPadding(top = 12.dpToPx())
        binding.calendar.setup(startMonth, endMonth, weekDays.first())
        val locStartDate = startDate
        if (locStartDate != null) {
            binding.calendar.scrollToMonth(YearMonth.of(locStartDate.year, locStartDate.month))
        } else {
            binding.calendar.scrollToMonth(YearMonth.now())
        }
        updateHeader()

        // Keep no recycled views of the day cell type in the pool
        binding.calendar.recycledViewPool.setMaxRecycledViews(0, 0)
    }

    /**
     * Every cell is first reset, because containers are reused across dates and would otherwise
     * keep an earlier date's text and marker.
     */
    private fun setupDayBinder() {
        binding.calendar.dayBinder = object : DayBinder<DayViewHolder> {
            override fun create(view: View): DayViewHolder {
                return DayViewHolder(view)
            }

            override fun bind(container: DayViewHolder, day: CalendarDay) {
                container.day = day
                container.selectedBackground.isInvisible = true
                container.dayText.text = null
                container.dayText.background = null
                // Padding days from neighbouring months stay blank; the click listener ignores
                // them too.
                if (day.owner != DayOwner.THIS_MONTH) return

                // Shows the round selection marker on the start date and on the end date only.
                when {
                    day.isSingleStartOnly -> container.selectedBackground.isVisible = true
                    day.isStartDate -> container.selectedBackground.isVisible = true
                    day.isEndDate -> container.selectedBackground.isVisible = true
                    else -> container.selectedBackground.isInvisible = true
                }
                container.dayText.updateDayText(day)
                container.backgroundView.updateDayBackground(day)
            }
        }
    }

    /**
     * Assumes the barrier lists the seven header views in the same order as weekDays; each gets
     * the first letter of the English short name, e.g. MONDAY gives "Mon" and then "M".
     */
    private fun setupWeekHeaders() {
        binding.includeLayout.barrier.referencedIds.forEachIndexed { index, viewId ->
            binding.includeLayout.root.findViewById<TextView>(viewId)?.text =
                weekDays[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH).firstOrNull()?.toString()
        }
    }

    /**
     * Builds the title from the enum name, e.g. MARCH becomes "march", then "March", followed by
     * the year.
     */
    private fun setupMonthHeaders() {
        binding.calendar.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewHolder> {
            override fun create(view: View) = MonthViewHolder(view)
            override fun bind(container: MonthViewHolder, month: CalendarMonth) {
                container.monthText.text =
                    "${month.yearMonth.month.name.lowercase(Locale.ROOT).replaceFirstChar {
                        if (it.isLowerCase())
                            it.titlecase(
                                Locale.getDefault()
                            )
                        else it.toString()
                    }} ${month.year}"
            }
        }
    }

    /**
     * DayOfWeek.values() already begins with MONDAY, so the unchanged array is returned; for
     * another first day, e.g. SUNDAY (ordinal 6), it would rotate to SUNDAY followed by MONDAY to
     * SATURDAY.
     */
    private fun createWeekDays(): Array<DayOfWeek> {
        // Orders the week days so that Monday comes first
        val weekDays = DayOfWeek.values()
        val firstDay = DayOfWeek.MONDAY
        return if (weekDays[0] != firstDay) {
            weekDays.sliceArray(firstDay.ordinal..weekDays.lastIndex) + weekDays.sliceArray(0 until firstDay.ordinal)
        } else {
            weekDays
        }
    }

    /**
     * Strictly between the ends, so neither end counts; callers check hasStartDate and hasEndDate
     * first, since comparing with a null field throws.
     */
    private val CalendarDay.isInRange: Boolean
        get() = date > startDate && date < endDate

    private val CalendarDay.isEndDate: Boolean
        get() = date == endDate

    private val hasEndDate: Boolean
        get() = endDate != null

    /**
     * Today stays selectable under both rules, because isAfter and isBefore are false for the same
     * date.
     */
    private val CalendarDay.isSelectable: Boolean
        get() = when {
            rule == DatePickerRule.PAST_DATES_ONLY && date.isAfter(today) -> false
            rule == DatePickerRule.FUTURE_DATES_ONLY && date.isBefore(today) -> false
            else -> true
        }

    private val CalendarDay.isStartDate: Boolean
        get() = date == startDate

    private val hasStartDate: Boolean
        get() = startDate != null

    private val CalendarDay.isToday: Boolean
        get() = date == today

    inner class DayViewHolder(view: View) : ViewContainer(view) {

        private val binding = FrameItemBinding.bind(view)

        /**
         * Set by the day binder before the cell can be shown and tapped; the click listener reads
         * it.
         */
        lateinit var day: CalendarDay

        val dayText: TextView = binding.textView
        val selectedBackground: ImageView = binding.imageView
        val backgroundView: View = binding.extraView

        init {
            view.setOnClickListener(DayClickListener())
        }

        /**
         * Repeated taps within the interval passed to DebouncedClickListener are dropped, so a
         * double tap does not set both ends at once.
         */
        inner class DayClickListener : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                // Padding days and days outside the rule are ignored.
                if (day.owner != DayOwner.THIS_MONTH || !day.isSelectable) {
                    return
                }

                when {
                    // Trace in RANGE mode with start on the 10th and no end: tapping the 15th sets
                    // the end; tapping the 5th goes to the else branch and restarts with start 5;
                    // once an end exists, any tap restarts with a new start. In SINGLE mode every
                    // tap just replaces the start.
                    hasStartDate && type != DatePickerType.SINGLE -> {
                        when {
                            // Tapping the start date itself again falls into this branch and
                            // leaves it as the start.
                            day.date >= startDate && !hasEndDate -> {
                                if (day.date > startDate && type == DatePickerType.RANGE) {
                                    endDate = day.date
                                } else {
                                    startDate = day.date
                                }
                            }

                            else -> {
                                startDate = day.date
                                endDate = null
                            }
                        }
                    }

                    else -> startDate = day.date
                }
                // The whole calendar is rebound, because one tap can change the start, the end and
                // every in-range cell between them.
                this@CalendarBottomSheetFragment.binding.calendar.notifyCalendarChanged()
                updateHeader()
            }
        }
    }

    inner class MonthViewHolder(view: View) : ViewContainer(view) {
        val monthText: TextView = TextItemBinding.bind(view).textView
    }

    /**
     * Clears the selection but keeps the sheet open.
     */
    private fun onCancelClicked(v: View) {
        clearSelection()
    }

    /**
     * updateHeader enables this button only with a start, and in RANGE mode also an end; the end
     * is only ever set while a start exists, so startDate!! holds. The sheet is dismissed even
     * when no callback was given.
     */
    private fun onDoneClicked(v: View) {
        when (type) {
            DatePickerType.SINGLE -> startDate?.let {
                onSingleSelected?.invoke(it)
            }

            DatePickerType.RANGE ->
                endDate?.let { onRangeSelected?.invoke(startDate!!, it) }
        }
        dismiss()
    }

    private fun clearSelection() {
        startDate = null
        endDate = null
        binding.calendar.notifyCalendarChanged()
        updateHeader()
    }

    /**
     * True for the start date while no end date is selected.
     */
    private val CalendarDay.isSingleStartOnly
        get() = isStartDate && !hasEndDate

    /**
     * Shapes the range band row by row: the piece at a start edge is inset on the left, the piece
     * at an end edge on the right, and a cell that both opens and closes a row segment is inset on
     * both sides.
     */
    private fun View.updateDayBackground(day: CalendarDay) {
        val isMonthEnd = day.date.lengthOfMonth() == day.date.dayOfMonth
        val isMonthStart = day.date.dayOfMonth == 1
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, cellMargin, 0, cellMargin)
        // With no end date there is no band, only the selection marker.
        if (!hasEndDate) {
            background = null
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, cellMargin, 0, cellMargin)
            return
        }
        when {
            // A start on a Sunday or on the month's last day is the last cell of its row, so it
            // gets no band piece; for a start with the same date as the end the band is also
            // skipped.
            day.isStartDate && day.date.dayOfWeek != DayOfWeek.SUNDAY && !isMonthEnd && startDate != endDate -> {
                background = endDayDrawable
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(cellMargin, cellMargin, 0, cellMargin)
            }

            // An in-range Monday that is the month's last day, or an in-range Sunday that is the
            // 1st, is alone in its row segment and gets all four margins.
            hasStartDate && hasEndDate && day.isInRange -> {
                setBackgroundResource(R.drawable.background_in_range_date)
                when {
                    (day.date.dayOfWeek == DayOfWeek.MONDAY && isMonthEnd) || (day.date.dayOfWeek == DayOfWeek.SUNDAY && isMonthStart) -> {
                        background = singleDayDrawable
                        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(cellMargin, cellMargin, cellMargin, cellMargin)
                    }

                    day.date.dayOfWeek == DayOfWeek.MONDAY || isMonthStart -> {
                        background = endDayDrawable
                        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(cellMargin, cellMargin, 0, cellMargin)
                    }

                    day.date.dayOfWeek == DayOfWeek.SUNDAY || isMonthEnd -> {
                        background = startDayDrawable
                        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, cellMargin, cellMargin, cellMargin)
                    }
                }
            }
            // An end on a Monday or on the 1st opens its row, so no piece leading into it is
            // drawn.
            day.isEndDate && day.date.dayOfWeek != DayOfWeek.MONDAY && !isMonthStart -> {
                background = startDayDrawable
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, cellMargin, cellMargin, cellMargin)
            }

            else -> background = null
        }
    }

    /**
     * Colours are chosen in priority order: days blocked by the rule are dimmed to half alpha,
     * then the selected ends, then in-range days, then today, then the default.
     */
    private fun TextView.updateDayText(day: CalendarDay) {
        text = day.day.toString()
        background = null

        when {
            rule == DatePickerRule.FUTURE_DATES_ONLY && day.date.isBefore(today) -> {
                setTextColor(
                    MaterialColors.getColor(this, R.attr.colorTextSecondary)
                        .adjustAlpha(0.5f)
                )
            }

            rule == DatePickerRule.PAST_DATES_ONLY && day.date.isAfter(today) -> {
                setTextColor(
                    MaterialColors.getColor(this, R.attr.colorTextSecondary)
                        .adjustAlpha(0.5f)
                )
            }

            day.isSingleStartOnly || day.isEndDate || day.isStartDate -> setTextColor(
                MaterialColors.getColor(
                    this, R.attr.colorTextOnBrand
                )
            )

            hasStartDate && hasEndDate && day.isInRange -> setTextColor(
                MaterialColors.getColor(
                    this, R.attr.colorTextPrimary
                )
            )

            day.isToday -> setTextColor(ContextCompat.getColor(requireContext(), R.color.brand_blue_primary))

            else -> setTextColor(MaterialColors.getColor(this, R.attr.colorTextPrimary))
        }
    }

    /**
     * SINGLE mode hides the whole range summary; RANGE mode shows the helper text until a start
     * exists, then the start and either the end date or a placeholder in the tertiary colour.
     */
    private fun updateHeader() {
        with(binding.includeLayout) {
            when (type) {
                DatePickerType.SINGLE -> {
                    textHelper.isVisible = false
                    textStartDate.isVisible = false
                    textEndDate.isVisible = false
                    separator.isVisible = false
                    imageArrow.isVisible = false
                }
                DatePickerType.RANGE -> {
                    textHelper.isVisible = startDate == null
                    textStartDate.isVisible = startDate != null
                    textStartDate.text = startDate?.format(DateTimeFormatter.ofPattern("d MMM yyyy"))
                    textEndDate.isVisible = startDate != null
                    if (endDate != null) {
                        textEndDate.text = endDate?.format(DateTimeFormatter.ofPattern("d MMM yyyy"))
                        textEndDate.setTextColor(MaterialColors.getColor(textEndDate, R.attr.colorTextSecondary))
                    } else {
                        textEndDate.text = getString(R.string.select_end_date)
                        textEndDate.setTextColor(MaterialColors.getColor(textEndDate, R.attr.colorTextTertiary))
                    }
                    imageArrow.isInvisible = startDate == null
                }
            }

            // Clear is enabled whenever anything is selected; Done needs a start, and in RANGE
            // mode also an end.
            binding.secondaryButton.isEnabled = startDate != null || endDate != null
            binding.primaryButton.isEnabled =
                startDate != null && (endDate != null || type == DatePickerType.SINGLE)
        }
    }

    /**
     * The sheet is dismissed before the action runs.
     */
    private fun dismissAndInvoke(action: () -> Unit) {
        dismiss()
        action()
    }

    companion object {
        /**
         * Title, type and rule are stored through the argument delegates; the three callbacks are
         * kept only in plain fields of this instance.
         */
        fun newInstance(
            title: String? = null,
            type: DatePickerType = DatePickerType.SINGLE,
            rule: DatePickerRule = DatePickerRule.NO_RESTRICTION,
            onSingleSelected: ((selectedDate: LocalDate) -> Unit)? = null,
            onRangeSelected: ((startDate: LocalDate, endDate: LocalDate) -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
        ) = CalendarBottomSheetFragment().apply {
            this.title = title
            this.type = type
            this.rule = rule
            this.onSingleSelected = onSingleSelected
            this.onRangeSelected = onRangeSelected
            this.onCancel = onCancel
        }
    }
}
