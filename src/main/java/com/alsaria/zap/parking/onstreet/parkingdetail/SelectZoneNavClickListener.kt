/*
 * On each debounced click, navigates from ParkingDetailFragment to
 * SelectParkingZoneBottomSheetFragment through navigateIfReachable on the fragment's
 * NavController, carrying the fragment's street data.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.view.View
import com.alsaria.zap.utils.navigateIfReachable
import androidx.navigation.fragment.findNavController
import app.ui.DebouncedClickListener

internal class SelectZoneNavClickListener(
    private val fragment: ParkingDetailFragment,
    interval: Long
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        // fragment.streetData is read at click time, not when the listener is built, so the bottom
        // sheet gets the fragment's current value.
        val direction =
            ParkingDetailFragmentDirections.actionParkingDetailFragmentToSelectParkingZoneBottomSheetFragment(
                fragment.streetData
            )

        fragment.findNavController().navigateIfReachable(
            direction
        )
    }
}
