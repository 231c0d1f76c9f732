/*
 * Describes a banner read from JSON by Gson, made of an enabled flag, multilingual title and
 * action texts, and a logo URL.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class DuitNowNadActivationBannerSettings(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("title")
    val title: MultilingualText? = null,
    @SerializedName("action")
    val action: MultilingualText? = null,
    @SerializedName("logoUrl")
    val logoUrl: String? = null,
)
