package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

/**
 * Remote settings of the home screen's highlight banner; off when absent.
 */
data class HighlightBannerSettings(
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
)
