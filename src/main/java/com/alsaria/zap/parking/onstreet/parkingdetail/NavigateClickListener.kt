package com.alsaria.zap.parking.onstreet.parkingdetail

import android.view.View
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.utils.NavigationHelpers
import app.ui.DebouncedClickListener

/**
 * Navigates to the monthly pass directions through NavigationHelpers.navigateSafely, not by
 * calling navigate directly.
 */
class NavigateClickListener(
    id: Long,
    private val fragment: ParkingDetailFragment,
) : DebouncedClickListener(id) {
    override fun onDebouncedClick(view: View) {
        NavigationHelpers.navigateSafely(
            fragment.findNavController(),
            fragment.monthlyPassDirections,
        )
    }
}
