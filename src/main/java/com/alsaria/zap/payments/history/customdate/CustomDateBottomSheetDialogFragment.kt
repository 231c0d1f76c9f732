/*
 * Shows a bottom sheet calendar for choosing a start and end day. Day taps change fromDate and
 * toDate inside DayViewContainer, and every change is followed by notifyCalendarChanged, which
 * re-runs the day binder to paint the range, and by updateViews, which refreshes the labels and
 * button states. Only days from the last 180 days up to today can be picked. The separate click
 * listener classes read or clear the two dates and post fragment results, so the dialog and views
 * must be set up in onViewCreated before those listeners run.
 */
package com.alsaria.zap.payments.history.customdate

import theme.resolveColor
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetCustomDateSelectBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import common.adjustAlpha
import ui.getScreenHeight
import java.time.DayOfWeek
import java.time.DayOfWeek.MONDAY
import java.time.DayOfWeek.SUNDAY
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale

/**
 * Build instances with newInstance so the start and end dates are set before the sheet is shown.
 */
class CustomDateBottomSheetDialogFragment : BaseBottomSheetFragment() {

    private val binding by viewBinding(BindingFunction)

    /**
     * Read once when the fragment is built, so "today" and the 180-day limit stay fixed while the
     * sheet stays open.
     */
    private val today = LocalDate.now()

    /**
     * The setters are private, so only this class writes the dates, while the listeners in this
     * package read them.
     */
    internal var fromDate: LocalDate? by nullableArgument()
        private set
    internal var toDate: LocalDate? by nullableArgument()
        private set

    /**
     * The three range backgrounds are loaded once and reused by every day cell.
     */
    private val startBackground: GradientDrawable by lazy {
        (ContextCompat.getDrawable(requireContext(), R.drawable.continuous_range_start_background) as GradientDrawable)
    }

    private val endBackground: GradientDrawable by lazy {
        (ContextCompat.getDrawable(requireContext(), R.drawable.continuous_range_end_background) as GradientDrawable)
    }

    private val middleBackground: GradientDrawable by lazy {
        (ContextCompat.getDrawable(requireContext(), R.drawable.continuous_range_middle_background) as GradientDrawable)
    }

    /**
     * Only inflates here. The binding property later binds this same root through BindingFunction.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BottomSheetCustomDateSelectBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true

        // The sheet view exists only once the dialog is shown, so expanding it waits for the show
        // listener.
        dialog?.setOnShowListener { dialogInterface -> expandBottomSheet(dialogInterface) }

        binding.buttonClose.setOnClickListener(CloseClickListener(800L, this))

        binding.buttonBack.setOnClickListener(BackClickListener(800L, this))

        // DayOfWeek.values() starts at MONDAY, so the legend and the calendar both use Monday as
        // the first column.
        val daysOfWeek = DayOfWeek.values()
        setupWeekLegend(daysOfWeek)
        setupMonthBinder()
        setupDayBinder()
        // Run before the calendar finishes loading so the labels and buttons are right while the
        // progress bar shows, and run again in onCalendarReady.
        updateViews()
        configureDialog()
        setupCalendar(daysOfWeek)
    }

    /**
     * Called by ResetClickListener. Redrawing every day clears the range painting, and updateViews
     * then disables both Reset and Apply.
     */
    internal fun resetDates() {
        fromDate = null
        toDate = null
        binding.calendarView.notifyCalendarChanged()
        updateViews()
    }

    private fun configureDialog() {
        dialog?.apply {
            // The double-bang assumes the Material sheet container is present once the dialog is
            // created.
            val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)!!

            // Set dialog height
            val screenHeight = requireActivity().getScreenHeight()
            // For example, a 2000 px screen gives a 1600 px sheet.
            bottomSheet.layoutParams.height = (screenHeight * 0.8).toInt()

            // Dialog cannot be hidden by dragging
            BottomSheetBehavior.from(bottomSheet).isHideable = false

            // Adds bottom padding for the system bars so the buttons stay above the navigation
            // bar.
            binding.root.applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(bottom = true)
                }
            }
        }
    }

    /**
     * Sets the header and the buttons from fromDate and toDate. Once a start exists, the start
     * placeholder hides and the formatted start, the arrow and the end label show. The end label
     * shows the formatted end in the primary text colour, or a return-date placeholder in the
     * secondary colour. New Reset and Apply listeners are attached on every call.
     */
    private fun updateViews() {
        val hasNoSelection = fromDate != null
        binding.textSelectStartDate.visibility = if (hasNoSelection) View.GONE else View.VISIBLE
        binding.tvStartDateText.visibility = if (hasNoSelection) View.VISIBLE else View.GONE

        // With a start of 5 March this yields "05 Mar" followed by the four-digit year, using the
        // default locale's month text.
        binding.tvStartDateText.text = fromDate?.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))

        val yearLabel = binding.tvEndDateText

        if (toDate != null) {
            yearLabel.text = toDate?.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
            yearLabel.setTextColor(yearLabel.resolveColor(R.attr.themeAttrOnPrimary))
        } else {
            yearLabel.text = getString(R.string.transfer_history_return_date_label)
            yearLabel.setTextColor(yearLabel.resolveColor(R.attr.themeAttrSecondary))
        }
        binding.buttonReset.setOnClickListener(ResetClickListener(800L, this))
        binding.buttonApply.setOnClickListener(ApplyClickListener(800L, this))

        binding.imgArrowDate.visibility = if (hasNoSelection) View.VISIBLE else View.GONE

        binding.tvEndDateText.visibility = if (hasNoSelection) View.VISIBLE else View.GONE

        // Reset needs either date set, but Apply needs both, which keeps ApplyClickListener from
        // running with a missing date.
        binding.buttonReset.isEnabled = fromDate != null || toDate != null
        binding.buttonApply.isEnabled = fromDate != null && toDate != null
    }

    private fun setupDayBinder() {
        binding.calendarView.dayBinder = object : DayBinder<DayViewContainer> {

            override fun create(view: View) = DayViewContainer(view)

            // Runs for each visible cell on every redraw. The branch order matters: a selected day
            // wins over the today highlight, and dimmed days are never painted as selected.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.setDay(day)

                // Initialize views
                val textView = container.getDayText()
                val dotView = container.getDotView()
                val backgroundView = container.getBackgroundView()

                // Reset dayTextView
                textView.text = null
                textView.background = null
                backgroundView.background = null

                val params = backgroundView.layoutParams as MarginLayoutParams
                val myMargin = resources.getDimensionPixelSize(R.dimen.calendar_day_full_space_between)
                // The default is vertical margins only, so a band inside the range touches its
                // neighbours on the left and right.
                params.setMargins(0, myMargin, 0, myMargin)

                // Reset dotView
                dotView.isInvisible = true

                val isLastDayOfMonth = day.date.lengthOfMonth() == day.date.dayOfMonth
                val isFirstDayOfMonth = day.date.dayOfMonth == 1
                // Dates older than 180 days cannot be selected
                val maxClickableDate = today.minusDays(180)
                // Computed the same way as in the click handler, so the dimmed days are exactly
                // the days that ignore taps.
                val isNotValid = day.date.isBefore(maxClickableDate)

                // Days that pad out a month from the months before and after stay blank and
                // uncoloured.
                if (day.owner == DayOwner.THIS_MONTH) {
                    textView.text = day.day.toString()

                    when {
                        (day.date.isAfter(today) || fromDate?.isAfter(day.date) == true || isNotValid) -> {
                            textView.setTextColor(textView.resolveColor(R.attr.themeAttrOnPrimary).adjustAlpha(0.5f))
                        }

                        // A start with no end yet shows only the dot and no band.
                        fromDate == day.date && toDate == null -> {
                            // single selection
                            textView.setTextColor(textView.resolveColor(R.attr.themeAttrColorOnSecondary))
                            dotView.isVisible = true
                            dotView.setBackgroundResource(R.drawable.calendar_selection_state_background)
                        }

                        day.date == fromDate -> {
                            // first selection
                            textView.setTextColor(textView.resolveColor(R.attr.themeAttrColorOnSecondary))
                            // The rounded start band is skipped when the start ends its row (a
                            // Sunday or the month's last day) or when the start equals the end,
                            // because there is nothing to its right to join.
                            if (day.date.dayOfWeek != SUNDAY && !isLastDayOfMonth && fromDate != toDate) {
                                // not final week day
                                backgroundView.background = startBackground
                                params.setMargins(myMargin, myMargin, 0, myMargin)
                            }
                            dotView.isVisible = true
                            dotView.setBackgroundResource(R.drawable.calendar_selection_state_background)
                        }

                        (fromDate != null && toDate != null) && day.date > fromDate!! && day.date < toDate!! -> {
                            // continuous date selection
                            textView.setTextColor(textView.resolveColor(R.attr.themeAttrNavBarText))
                            backgroundView.setBackgroundResource(R.drawable.calendar_background)
                            // A Monday that is also the month's last day, or a Sunday that is also
                            // the 1st, is alone in its row, so both of its sides are rounded.
                            if ((day.date.dayOfWeek == MONDAY && isLastDayOfMonth) || (day.date.dayOfWeek == SUNDAY && isFirstDayOfMonth)) {
                                // cell is both the start and the end of its row
                                backgroundView.background = middleBackground
                                params.setMargins(myMargin, myMargin, myMargin, myMargin)
                            } else {
                                if (day.date.dayOfWeek == MONDAY || isFirstDayOfMonth) {
                                    // start of week selection
                                    backgroundView.background = startBackground
                                    params.setMargins(myMargin, myMargin, 0, myMargin)
                                }

                                // This check runs after the start check, so a cell matching both
                                // keeps the end background and margins.
                                if (day.date.dayOfWeek == SUNDAY || isLastDayOfMonth) {
                                    // end of week selection
                                    backgroundView.background = endBackground
                                    params.setMargins(0, myMargin, myMargin, myMargin)
                                }
                            }
                        }

                        day.date == toDate -> {
                            // final selection
                            textView.setTextColor(textView.resolveColor(R.attr.themeAttrColorOnSecondary))

                            // A Monday or a 1st begins its row, so there is no band to its left to
                            // close off.
                            if (day.date.dayOfWeek != MONDAY && !isFirstDayOfMonth) {
                                backgroundView.background = endBackground
                                params.setMargins(0, myMargin, myMargin, myMargin)
                            }

                            dotView.isVisible = true
                            dotView.setBackgroundResource(R.drawable.calendar_selection_state_background)
                        }

                        // Today is marked red only when it is not selected and not inside the
                        // range.
                        day.date == today -> {
                            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
                        }

                        else -> {
                            textView.setTextColor(textView.resolveColor(R.attr.themeAttrNavBarText))
                        }
                    }
                }
            }
        }
    }

    private fun setupMonthBinder() {
        binding.calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)

            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                // For example, MARCH becomes "March", and the bind then adds the year.
                val monthTitle = month.yearMonth.month.name.lowercase(Locale.ROOT)
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                container.getMonthText().text = "$monthTitle ${month.year}"
            }
        }
    }

    private fun setupCalendar(daysOfWeek: Array<DayOfWeek>) {

        val currentMonth = YearMonth.now()
        // The calendar can scroll back 15 years and no further than the current month.
        val startDate = currentMonth.minusYears(15)

        // Building the month layout runs off the main thread, and the callback runs once the
        // calendar is ready.
        binding.calendarView.setupAsync(startDate, currentMonth, daysOfWeek.first()) {
            onCalendarReady(currentMonth)
        }
    }

    private fun onCalendarReady(currentMonth: YearMonth) {
        // Opens on the month of a preset start date, otherwise on the current month.
        fromDate?.let {
            binding.calendarView.scrollToMonth(YearMonth.of(it.year, it.month))
        } ?: binding.calendarView.scrollToMonth(currentMonth)
        binding.progressBarLoadingCalendar.isVisible = false
        updateViews()
    }

    private fun setupWeekLegend(daysOfWeek: Array<DayOfWeek>) {
        binding.headerBinding.legendLayout.children.forEachIndexed { index, view ->
            val textView = view as TextView
            // Each legend cell gets the first letter of the English short day name. The layout
            // must not have more than seven children.
            textView.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH).firstOrNull()?.toString()
        }
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        dialogInterface as BottomSheetDialog
        // Returns silently if the dialog has no sheet container.
        val bottomSheet = dialogInterface.findViewById<View>(R.id.design_bottom_sheet) ?: return

        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Setting the peek height to the full height makes the collapsed state the same size as
        // the expanded one.
        behavior.peekHeight = bottomSheet.height
    }

    inner class DayViewContainer(view: View) : ViewContainer(view) {
        /**
         * Set by bind before the cell can be tapped, so the click handler always reads the day the
         * cell is showing.
         */
        private lateinit var day: CalendarDay
        private val dayText: TextView = view.findViewById<TextView>(R.id.tv_date)!!
        private val backgroundView: View = view.findViewById<View>(R.id.view_background)!!
        private val dotView: View = view.findViewById<View>(R.id.v_dot)!!

        init {
            // The tap rules: taps are ignored on padding days, future days, or days older than the
            // limit. With no start, the tap sets it. With a start and no end, a later day becomes
            // the end, and tapping the start again does nothing. Any other tap starts a new
            // selection. For example, with start 5 and end 9, tapping 7 gives start 7 and no end.
            // With start 5 and no end, tapping 3 moves the start to 3.
            view.setOnClickListener {
                val date = day.date
                val maxClickableDate = today.minusDays(180)
                val isNotValid = date.isBefore(maxClickableDate)
                // The middle test is true only for dates after today.
                if (day.owner != DayOwner.THIS_MONTH || (date != today && !date.isBefore(today))
                    || isNotValid
                ) {
                    return@setOnClickListener
                }
                val datef = fromDate

                if (datef != null) {
                    val datet = toDate
                    if (date >= datef && datet == null) {
                        if (date > datef) {
                            toDate = date
                        }
                    } else {
                        fromDate = date
                        toDate = null
                    }
                } else {
                    fromDate = date
                }
                binding.calendarView.notifyCalendarChanged()
                updateViews()
            }
        }

        fun getDay(): CalendarDay {
            return day
        }

        fun setDay(day: CalendarDay) {
            this.day = day
        }

        fun getDayText(): TextView {
            return dayText
        }

        fun getBackgroundView(): View {
            return backgroundView
        }

        fun getDotView(): View {
            return dotView
        }
    }

    inner class MonthViewContainer(view: View) : ViewContainer(view) {
        private val monthText: TextView = view.findViewById<TextView>(R.id.tv_month)!!

        fun getMonthText(): TextView {
            return monthText
        }
    }

    companion object {
        /**
         * Each Date becomes its calendar day in the system zone, and a null stays null, which
         * means no selection.
         */
        fun newInstance(fromDate: Date?, toDate: Date?): CustomDateBottomSheetDialogFragment {
            return CustomDateBottomSheetDialogFragment().apply {
                this.fromDate = fromDate?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()
                this.toDate = toDate?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()
            }
        }
    }
}
