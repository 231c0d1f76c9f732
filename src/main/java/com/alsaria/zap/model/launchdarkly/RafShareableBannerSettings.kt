package com.alsaria.zap.model.launchdarkly

import java.util.HashMap
import com.google.gson.annotations.SerializedName

data class RafShareableBannerSettings(
    /**
     * Image URL for the RAF banner.
     */
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    /**
     * Background colour for the RAF banner.
     */
    @SerializedName("backgroundColourHex")
    val backgroundColourHex: String? = null,
    /**
     * Description texts for the RAF banner.
     */
    @SerializedName("descriptions")
    val descriptions: HashMap<String, String> = HashMap(),

    /**
     * Colour for the RAF banner description text.
     */
    @SerializedName("descriptionsColourHex")
    val descriptionsColourHex: String? = null,
    /**
     * Colour for the chevron icon on the RAF banner.
     */
    @SerializedName("chevronIconColourHex")
    val chevronIconColourHex: String? = null
) {
    /**
     * True if any of the shareable banner settings are populated.
     */
    fun isEnabled(): Boolean =
        imageUrl != null ||
            backgroundColourHex != null ||
            descriptions.isNotEmpty() ||
            descriptionsColourHex != null ||
            chevronIconColourHex != null
}
