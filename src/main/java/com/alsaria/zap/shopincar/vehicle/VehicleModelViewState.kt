/*
 * Parcelable state for one vehicle model and the engine types offered for it.
 */
package com.alsaria.zap.shopincar.vehicle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleModelViewState(
    val id: Int,
    val name: String,
    val engineTypes: List<EngineTypeViewState>,
) : Parcelable
