/*
 * Parcelable state for one vehicle brand, carrying its logo URL, popularity flag and VehicleType.
 */
package com.alsaria.zap.shopincar.vehicle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleBrandViewState(
    val brandId: Int,
    val logoUrl: String,
    val name: String,
    val isPopular: Boolean,
    val vehicleType: VehicleType,
) : Parcelable
