package com.alsaria.zap.parking.onstreet.parkingdetail

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.DebouncedClickListener
import com.alsaria.zap.utils.NavigationHelpers

class SaveVehicleNavClickListener(
    private val fragment: ParkingDetailFragment,
    interval: Long
) : DebouncedClickListener(interval) {
    /**
     * Debouncing keeps a fast double tap from navigating twice to the save-vehicle screen.
     */
    override fun onDebouncedClick(v: View) {
        val direction =
            ParkingDetailFragmentDirections.actionParkingDetailFragmentToSaveVehicleFragment()

        NavigationHelpers.navigateTo(
            fragment.findNavController(),
            direction
        )
    }
}
