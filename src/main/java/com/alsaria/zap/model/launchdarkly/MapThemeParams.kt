/*
 * Marker image URLs for a map theme, read by Gson. customSettings nests further MapThemeParams,
 * and each one can carry its own stationIds and URLs, so a theme can nest to any depth. Every
 * field is nullable and defaults to null.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class MapThemeParams(

    @SerializedName("customSettings")
    val customSettings: List<MapThemeParams>? = null,

    @SerializedName("stationIds")
    val stationIds: List<String>? = null,

    @SerializedName("mapMarkerStation")
    val stationUrl: String? = null,

    @SerializedName("mapMarkerStationSelected")
    val stationSelectedUrl: String? = null,

    @SerializedName("mapMarkerStationInactive")
    val stationInactiveUrl: String? = null,

    @SerializedName("mapMarkerStationInactiveSelected")
    val stationInactiveSelectedUrl: String? = null,

    @SerializedName("mapMarkerUser")
    val userUrl: String? = null,
)
