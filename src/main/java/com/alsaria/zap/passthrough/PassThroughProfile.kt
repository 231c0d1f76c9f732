/*
 * Per-user display flags mapped by Gson; every property has a default, so absent keys keep their
 * defaults.
 */
package com.alsaria.zap.passthrough

import com.google.gson.annotations.SerializedName

data class PassThroughProfile(
    @SerializedName("userId") val userId: String = "",
    @SerializedName("showRedPulsingAnimation") val showRedPulsingAnimation: Boolean = true,
    @SerializedName("showSelectCardIntro") val showSelectCardIntro: Boolean = true
)
