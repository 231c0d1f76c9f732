/*
 * Click listener that asks the parking detail fragment to refresh its vehicle on each debounced
 * click.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.view.View
import app.ui.DebouncedClickListener

internal class ReloadClickListener(
    id: Long,
    private val fragment: ParkingDetailFragment,
) : DebouncedClickListener(id) {
    override fun onDebouncedClick(view: View) {
        fragment.refreshVehicle()
    }
}
