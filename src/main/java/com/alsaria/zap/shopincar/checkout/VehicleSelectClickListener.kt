package com.alsaria.zap.shopincar.checkout

import android.view.View
import app.ui.DebouncedClickListener

internal class VehicleSelectClickListener(
    interval: Long,
    private val fragment: ShopInCarCheckoutFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        // Adding opens the save screen; any other action but an update opens the vehicle selector.
        when (fragment.vehicleButtonAction) {
            ShopInCarCheckoutFragment.VehicleButtonAction.ADD ->
                fragment.openSaveVehicleScreen()

            // Updating passes the current vehicle id so its details can be completed; it is null
            // when none is selected.
            ShopInCarCheckoutFragment.VehicleButtonAction.UPDATE ->
                fragment.openSaveVehicleScreen(
                    vehicleId = fragment.checkoutViewModel.selectedVehicleState.value?.vehicleId
                )

            else -> fragment.showVehicleSelector()
        }
    }
}
