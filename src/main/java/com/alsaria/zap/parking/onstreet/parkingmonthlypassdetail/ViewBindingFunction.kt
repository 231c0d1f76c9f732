/*
 * Singleton function that binds an already inflated view to the detail fragment's generated
 * binding class.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.view.View
import databinding.FragmentAddParkingMonthlyPassDetailBinding

internal object ViewBindingFunction : (View) -> FragmentAddParkingMonthlyPassDetailBinding {
    override fun invoke(p1: View) = FragmentAddParkingMonthlyPassDetailBinding.bind(p1)
}
