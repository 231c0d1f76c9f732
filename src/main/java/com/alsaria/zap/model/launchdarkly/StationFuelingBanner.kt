/*
 * Gson-mapped switch listing the station ids where fueling is reported disabled.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class StationFuelingBanner(
    @SerializedName("enabled") val isEnabled: Boolean = false,
    @SerializedName("stations") val stations: List<String> = listOf(),
) {

    /**
     * A null id gives false. Otherwise, enabled with stations ["A"] gives true for "A" and false
     * for "B".
     */
    fun isFuelingDisabled(stationId: String?): Boolean = if (stationId == null) {
        false
    } else {
        isEnabled && stations.contains(stationId)
    }
}
