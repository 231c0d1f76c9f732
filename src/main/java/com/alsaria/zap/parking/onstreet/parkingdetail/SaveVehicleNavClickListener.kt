/*
 * On each debounced click, builds the direction from ParkingDetailFragment to SaveVehicleFragment,
 * which takes no arguments, and passes it to navigateIfReachable on the fragment's NavController
 * instead of calling navigate directly.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.view.View
import com.alsaria.zap.utils.navigateIfReachable
import androidx.navigation.fragment.findNavController
import app.ui.DebouncedClickListener

internal class SaveVehicleNavClickListener(
    private val fragment: ParkingDetailFragment,
    interval: Long
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        val direction =
            ParkingDetailFragmentDirections.actionParkingDetailFragmentToSaveVehicleFragment()

        fragment.findNavController().navigateIfReachable(
            direction
        )
    }
}
