/*
 * Forwards each debounced click to ParkingDetailFragment.navigateToDbklZones, passing interval to
 * DebouncedClickListener and ignoring the clicked view.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.view.View
import app.ui.DebouncedClickListener

internal class ActionClickListener(
    private val fragment: ParkingDetailFragment,
    interval: Long
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        fragment.navigateToDbklZones()
    }
}
