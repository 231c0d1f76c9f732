/*
 * Makes the same checkTwoHoursZone call on ParkingDetailFragment as DetailActionClickListener
 * whenever onDebouncedClick fires; only the class name differs.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.view.View
import app.ui.DebouncedClickListener

internal class DetailActionRetryClickListener(
    private val fragment: ParkingDetailFragment,
    interval: Long
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        fragment.checkTwoHoursZone()
    }
}
