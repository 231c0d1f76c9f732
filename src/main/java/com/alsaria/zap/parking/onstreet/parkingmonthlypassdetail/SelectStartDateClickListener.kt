package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.utils.NavigationHelpers
import androidx.navigation.fragment.findNavController

class SelectStartDateClickListener(
    intervalMillis: Long,
    private val fragment: ParkingMonthlyPassDetailFragment
) : DebouncedClickListener(intervalMillis) {
    override fun onDebouncedClick(view: View) {
        // Passes every available next-pass date as an array argument; safeNavigate wraps the
        // navigate call for this destination.
        NavigationHelpers.safeNavigate(
            fragment.findNavController(),
            ParkingMonthlyPassDetailFragmentDirections.actionParkingMonthlyPassDetailFragmentToParkingSelectStartDateBottomSheetFragment(
                fragment.viewModel.availableNextPassDates.toTypedArray()
            )
        )
    }
}
