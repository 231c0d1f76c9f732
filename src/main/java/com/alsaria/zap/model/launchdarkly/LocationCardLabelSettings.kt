/*
 * A toggle plus per-location cards, defaulting to off and an empty list.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class LocationCardLabelSettings(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("locations")
    val locations: List<LocationCard> = emptyList()
)
