/*
 * Holds three boolean parking settings that Gson maps from JSON keys, each false by default.
 */
package com.alsaria.zap.parking

import com.google.gson.annotations.SerializedName

data class ParkingMoreSettings(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("show_new_label")
    val isShowNewIcon: Boolean = false,
    @SerializedName("enabledAtHome")
    val enabledAtHome: Boolean = false
)
