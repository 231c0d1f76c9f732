/*
 * Lists the disrupted lanes, by name, for one parking location ID.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class ParkingDisruptedLaneInfo(
    @SerializedName("locationId") val locationId: String,
    @SerializedName("lanes") val lanes: List<String>,
)
