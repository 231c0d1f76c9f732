package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * Disabled pricing overrides the list, so no station counts as Highland until enabled.
 */
data class HighlandStationFuelPricing(
    @field:c_2("enabled")
    val isEnabled: Boolean = false,
    @field:c_2("stations")
    val stations: List<String> = emptyList(),
) {
    // check if a station is a Highland station
    fun isHighlandStation(stationId: String): Boolean =
        isEnabled && stations.contains(stationId)
}
