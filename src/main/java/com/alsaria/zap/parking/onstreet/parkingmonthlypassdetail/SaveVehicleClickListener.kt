/*
 * Debounced click handler that goes from the monthly pass detail destination to the save-vehicle
 * screen through the generated action, which takes no arguments; it calls navigate directly rather
 * than navigateIfReachable.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.DebouncedClickListener

class SaveVehicleClickListener(
    intervalMillis: Long,
    private val fragment: ParkingMonthlyPassDetailFragment
) : DebouncedClickListener(intervalMillis) {
    override fun onDebouncedClick(view: View) {
        fragment.findNavController().navigate(
            ParkingMonthlyPassDetailFragmentDirections.actionParkingMonthlyPassDetailFragmentToSaveVehicleFragment()
        )
    }
}
