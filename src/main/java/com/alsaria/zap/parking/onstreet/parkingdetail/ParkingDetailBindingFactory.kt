/*
 * Stateless singleton function that creates a FragmentAddParkingDetailBinding from an already
 * inflated root view.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.view.View
import app.ui.binding.FragmentAddParkingDetailBinding

object ParkingDetailBindingFactory : (View) -> FragmentAddParkingDetailBinding {
    override fun invoke(view: View): FragmentAddParkingDetailBinding =
        FragmentAddParkingDetailBinding.bind(view)
}
