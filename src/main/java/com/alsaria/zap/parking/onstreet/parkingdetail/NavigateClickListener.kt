package com.alsaria.zap.parking.onstreet.parkingdetail

import android.view.View
import com.alsaria.zap.utils.navigateIfReachable
import androidx.navigation.fragment.findNavController
import app.ui.DebouncedClickListener

/**
 * Navigates to the monthly pass directions through navigateIfReachable, not by
 * calling navigate directly.
 */
internal class NavigateClickListener(
    id: Long,
    private val fragment: ParkingDetailFragment,
) : DebouncedClickListener(id) {
    override fun onDebouncedClick(view: View) {
        fragment.findNavController().navigateIfReachable(
            fragment.getMonthlyPassDirections()
        )
    }
}
