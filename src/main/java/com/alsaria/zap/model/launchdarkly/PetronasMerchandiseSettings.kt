/*
 * Holds merchandise feature settings that Gson fills from the JSON keys named in each
 * SerializedName. Every parameter has a default, so Kotlin adds a no-arg constructor and absent
 * keys keep these defaults.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * The description field maps string keys to text and starts as an empty map, so a lookup for an
 * absent key yields null.
 */
data class PetronasMerchandiseSettings(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("imageUrl")
    val imageUrl: String = "",
    @SerializedName("logoUrl")
    val logoUrl: String? = "",
    @SerializedName("helpUrl")
    val helpUrl: String? = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("description")
    val description: HashMap<String, String> = HashMap(),
    @SerializedName("enabledAtHome")
    val enabledAtHome: Boolean = false,
    @SerializedName("showWebPageTitle")
    val showWebPageTitle: Boolean? = null,
    @SerializedName("headerActionUrl")
    val headerActionUrl: String? = null,
    @SerializedName("productBaseUrl")
    val productBaseUrl: String ? = null
) {
    /**
     * Returns enabled as stored and ignores enabledAtHome and the URL fields.
     */
    val isEnabled: Boolean
        get() = enabled
}
