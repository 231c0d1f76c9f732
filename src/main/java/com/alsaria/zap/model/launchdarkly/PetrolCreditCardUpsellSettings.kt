/*
 * Gson reads the petrol credit card upsell settings from JSON, and isLottie tells callers how to
 * render the icon.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class PetrolCreditCardUpsellSettings(
    @SerializedName("enabled")
    val isEnabled: Boolean = false,
    @SerializedName("icon")
    val icon: IconType? = null,
    @SerializedName("description")
    val description: MultilingualText? = null,
    @SerializedName("action")
    val action: MultilingualText? = null,
    @SerializedName("url")
    val url: String? = null
) {
    /**
     * True only when the icon type equals lottie in any case; a null icon or a null type gives
     * false.
     */
    val isLottie: Boolean
        get() = icon?.type.equals("lottie", ignoreCase = true)
}
