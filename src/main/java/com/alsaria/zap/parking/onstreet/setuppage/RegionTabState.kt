/*
 * Gson model of the region tab config: an enabled flag, a map from region name to its state names,
 * and a priority per region.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import com.google.gson.annotations.SerializedName

data class RegionTabState(

    @SerializedName("enabled")
    val enabled: Boolean? = null,

    @SerializedName("region")
    val region: Map<String, List<String>>? = null,

    @SerializedName("regionPriority")
    val regionPriority: Map<String, Int>? = null,
) {
    fun isRegionUnavailable(): Boolean {
        // True when the map is present but empty, or enabled is exactly false; a null map with
        // enabled null or true counts as available.
        return region?.isEmpty() == true || enabled == false
    }

    override fun toString(): String =
        "ParkingOnStreetRegionTab(enabled=$enabled, region=$region, regionPriority=$regionPriority)"
}
