/*
 * Gson-mapped switch and station list for Highland pricing. While the switch is off, a listed
 * station id still counts as not Highland.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class HighlandStationFuelPricing(
    @field:SerializedName("enabled")
    val isEnabled: Boolean = false,
    @field:SerializedName("stations")
    val stations: List<String> = emptyList(),
) {
    // check if a station is a Highland station
    fun isHighlandStation(stationId: String): Boolean =
        isEnabled && stations.contains(stationId)
}
