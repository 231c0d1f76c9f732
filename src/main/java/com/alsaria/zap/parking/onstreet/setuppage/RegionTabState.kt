package com.alsaria.zap.parking.onstreet.setuppage

import u5.c_2

data class RegionTabState(

    @c_2("enabled")
    val enabled: Boolean? = null,

    @c_2("region")
    val region: Map<String, List<String>>? = null,

    @c_2("regionPriority")
    val regionPriority: Map<String, Int>? = null,
) {
    /**
     * A null region or null enabled counts as available. For example, enabled=null with
     * region=null gives false, while an empty map gives true.
     */
    fun isRegionUnavailable(): Boolean {
        return region?.isEmpty() == true || enabled == false
    }

    override fun toString(): String =
        "ParkingOnStreetRegionTab(enabled=$enabled, region=$region, regionPriority=$regionPriority)"
}
