/*
 * Click listener for a vehicle row that passes throttleTime to DebouncedClickListener, stores the
 * vehicle as the adapter's selection, then calls onSelected.
 */
package com.alsaria.zap.shopincar.checkout

import android.view.View
import app.ui.DebouncedClickListener
import my.setel.client.model.vehicle.Vehicle

internal class ThrottledClickListener(
    throttleTime: Long,
    private val adapter: VehicleListAdapter,
    private val vehicle: Vehicle,
) : DebouncedClickListener(throttleTime) {

    override fun onDebouncedClick(view: View) {
        adapter.selectedVehicle = vehicle
        adapter.onSelected(vehicle)
    }
}
