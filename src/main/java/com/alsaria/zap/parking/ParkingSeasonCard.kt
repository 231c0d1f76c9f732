/*
 * Describes a season card read through Gson: a toggle, an optional multilingual title and
 * description, and an optional landing page URL string.
 */
package com.alsaria.zap.parking

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

data class ParkingSeasonCard(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("title")
    val title: MultilingualText? = null,
    @SerializedName("description")
    val description: MultilingualText? = null,
    @SerializedName("landingPageURL")
    val landingPageURL: String? = null
)
