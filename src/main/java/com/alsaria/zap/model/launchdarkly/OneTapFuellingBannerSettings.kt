package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

/**
 * Remote settings of the one-tap fuelling banner on the pump screen: whether it shows and the deep
 * link that it opens (none when null).
 */
data class OneTapFuellingBannerSettings(
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
    @SerializedName("deeplink")
    val deeplink: String? = null,
)
