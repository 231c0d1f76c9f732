package com.alsaria.zap.model.launchdarkly

import u5.c_2

data class StationFuelingBanner(
    @c_2("enabled") val isEnabled: Boolean = false,
    @c_2("stations") val stations: List<String> = listOf(),
) {

    /**
     * A null station id never disables fueling, even when the banner is enabled.
     */
    fun isFuelingDisabled(stationId: String?): Boolean = if (stationId == null) {
        false
    } else {
        isEnabled && stations.contains(stationId)
    }
}
