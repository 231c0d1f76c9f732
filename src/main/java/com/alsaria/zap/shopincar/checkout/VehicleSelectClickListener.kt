package com.alsaria.zap.shopincar.checkout

import android.view.View
import app.ui.DebouncedClickListener

class VehicleSelectClickListener(
    interval: Long,
    private val fragment: ShopInCarCheckoutFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        // Any action other than SELECT or EDIT clears the vehicle.
        when (fragment.getVehicleButtonAction()) {
            ShopInCarCheckoutFragment.VehicleAction.SELECT ->
                fragment.selectVehicle()

            // Editing passes the current vehicle id so it can be preselected; it is null when none
            // is selected.
            ShopInCarCheckoutFragment.VehicleAction.EDIT ->
                fragment.selectVehicle(
                    selectedVehicleId = fragment.getViewModel().getSelectedVehicle().value?.vehicleId
                )

            else -> fragment.resetVehicle()
        }
    }
}
