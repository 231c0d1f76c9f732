/*
 * Forwards each debounced click to ParkingDetailFragment.checkTwoHoursZone, ignoring the clicked
 * view; interval goes to DebouncedClickListener unchanged.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.view.View
import app.ui.DebouncedClickListener

internal class DetailActionClickListener(
    private val fragment: ParkingDetailFragment,
    interval: Long
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        fragment.checkTwoHoursZone()
    }
}
