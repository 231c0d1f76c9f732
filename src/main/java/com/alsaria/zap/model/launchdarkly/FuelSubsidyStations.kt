/*
 * Gson-mapped settings that decide which stations offer the fuel subsidy. When all stations are
 * enabled, an exclusion list applies; otherwise only the listed station ids qualify.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class FuelSubsidyStations(
    @field:SerializedName("isEnableAllStations")
    val isEnableAllStations: Boolean = false,
    @field:SerializedName("stationIds")
    val stationIds: List<String>? = null,
    @field:SerializedName("excludeStationIds")
    val excludeStationIds: List<String>? = null,
) {
    fun isFuelSubsidyAvailableStation(stationId: String? = null): Boolean {
        return when {
            stationId == null -> false
            // When this flag is set, stationIds is ignored. For example, with excludeStationIds
            // ["A"], station "A" gives false and "B" gives true. A null stationId gives false
            // before this branch is reached.
            isEnableAllStations -> {
                excludeStationIds.orEmpty().let {
                    !it.contains(stationId)
                }
            }
            else -> {
                stationIds.orEmpty().contains(stationId)
            }
        }
    }
}
