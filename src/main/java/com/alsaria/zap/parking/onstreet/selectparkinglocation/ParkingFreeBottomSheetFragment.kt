/*
 * Shows a bottom sheet telling the user that on-street parking is currently free, built from the
 * StreetParkingData passed as a navigation argument. The title is picked in priority order: public
 * holiday, council start time still ahead, start time already passed, and otherwise a closed
 * message naming the weekday. The subtitle shows the start time only when the start time is still
 * ahead. The single button dismisses the sheet.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation

import com.alsaria.zap.utils.setOnDebouncedClickListener
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.parseDate
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetParkingFreeBinding
import my.setel.client.model.parking.streetparking.StreetParkingData
import java.util.Calendar

class ParkingFreeBottomSheetFragment :
    BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetParkingFreeBinding::bind) { contentView }

    override val contentLayoutId: Int = R.layout.layout_linear_button_text

    override val headerType: HeaderType = HeaderType.NONE

    private val navArgs: ParkingFreeBottomSheetFragmentArgs by navArgs()

    private val streetParkingData: StreetParkingData by lazy {
        navArgs.streetParkingData
    }

    /**
     * Maps a 1-based weekday number to the days_of_week string array by subtracting one, so 1
     * gives the first entry; null gives null.
     */
    private fun getDayName(serverISOWeekDay: Int?): String? {
        return serverISOWeekDay?.let { openingDayIndex ->
            resources.getStringArray(R.array.days_of_week)[openingDayIndex - 1]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stored time is parsed with pattern h:mma and rendered again as h:mm a; a null at any
        // step leaves operationFrom as an empty string.
        val operationFromDate = streetParkingData.council?.settings?.operationFrom?.parseDate("h:mma")
        val operationFrom = operationFromDate?.formatDate("h:mm a").orEmpty()
        // True only when operationFromInCurrentDay exists and lies before the current time; a null
        // anywhere along the chain gives false.
        val isYesterdayCheckIn = streetParkingData.council?.settings?.operationFromInCurrentDay?.before(Calendar.getInstance().time) ?: false
        binding.actionButton.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        binding.titleView.text = when {
            streetParkingData.serverIsPublicHoliday == true -> {
                getString(R.string.on_street_parking_free_title_holiday)
            }
            // Reached only when the day is not a holiday; it tests the raw operationFrom rather
            // than the formatted text, so a value that gave no parsed date still takes this
            // branch, with an empty time.
            streetParkingData.council?.settings?.operationFrom != null && isYesterdayCheckIn.not() -> {
                getString(R.string.on_street_parking_free_title_opening_at, operationFrom)
            }
            streetParkingData.council?.settings?.operationFrom != null && isYesterdayCheckIn -> {
                val operationToDate = streetParkingData.council?.settings?.operationTo?.parseDate("h:mma")
                val endingAt = operationToDate?.formatDate("h:mm a").orEmpty()
                val dayName = getDayName(streetParkingData.serverISOWeekDay)
                getString(R.string.on_street_parking_free_title_after_night, operationFrom, endingAt, dayName)
            }
            else -> {
                val dayName = getDayName(streetParkingData.serverISOWeekDay)
                getString(R.string.on_street_parking_free_title_closed, dayName)
            }
        }

        binding.subtitleView.text = when {
            streetParkingData.council?.settings?.operationFrom != null && isYesterdayCheckIn.not() -> {
                getString(R.string.on_street_parking_free_subtitle_closed, operationFrom)
            }
            else -> {
                getString(R.string.on_street_parking_free_subtitle_open)
            }
        }
    }
}
