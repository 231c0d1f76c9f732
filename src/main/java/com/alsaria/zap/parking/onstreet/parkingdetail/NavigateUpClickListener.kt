package com.alsaria.zap.parking.onstreet.parkingdetail

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.DebouncedClickListener

/**
 * Debounced listener bound to one fragment; each accepted click navigates up on that fragment's
 * NavController.
 */
internal class NavigateUpClickListener(
    id: Long,
    private val fragment: ParkingDetailFragment,
) : DebouncedClickListener(id) {
    override fun onDebouncedClick(view: View) {
        fragment.findNavController().navigateUp()
    }
}
