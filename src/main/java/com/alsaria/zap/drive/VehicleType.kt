/*
 * Lists the supported vehicle kinds, each pairing a string value with a display label and an icon
 * resource.
 */
package com.alsaria.zap.drive

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.alsaria.zap.R

@Keep
enum class VehicleType(
    val value: String,
    @StringRes val stringResId: Int,
    @DrawableRes val drawableResId: Int
) {
    CAR("car", R.string.drive_vehicle_car, R.drawable.ic_car_grey_small),
    MOTORCYCLE("motorcycle", R.string.drive_vehicle_motorcycle, R.drawable.ic_vehicle_type_motorcycle),
    TRUCK("truck", R.string.drive_vehicle_truck, R.drawable.ic_vehicle_type_truck)
}
