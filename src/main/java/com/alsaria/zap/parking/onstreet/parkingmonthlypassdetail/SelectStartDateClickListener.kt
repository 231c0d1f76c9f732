package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.view.View
import com.alsaria.zap.utils.navigateIfReachable
import app.ui.DebouncedClickListener
import androidx.navigation.fragment.findNavController

class SelectStartDateClickListener(
    intervalMillis: Long,
    private val fragment: ParkingMonthlyPassDetailFragment
) : DebouncedClickListener(intervalMillis) {
    override fun onDebouncedClick(view: View) {
        // Passes every available next-pass date as an array argument; navigateIfReachable wraps the
        // navigate call for this destination.
        fragment.findNavController().navigateIfReachable(
            ParkingMonthlyPassDetailFragmentDirections.actionParkingMonthlyPassDetailFragmentToParkingSelectStartDateBottomSheetFragment(
                fragment.viewModel.getNextPassAvailableDates().toTypedArray()
            )
        )
    }
}
