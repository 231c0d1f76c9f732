package com.alsaria.zap.model.launchdarkly

import java.util.HashMap
import u5.c_2

data class RafShareableBannerSettings(
    /**
     * Image URL for the RAF banner.
     */
    @c_2("imageUrl")
    val imageUrl: String? = null,
    /**
     * Background colour for the RAF banner.
     */
    @c_2("backgroundColourHex")
    val backgroundColourHex: String? = null,
    /**
     * Description texts for the RAF banner.
     */
    @c_2("descriptions")
    val descriptions: HashMap<String, String> = HashMap(),

    /**
     * Colour for the RAF banner description text.
     */
    @c_2("descriptionsColourHex")
    val descriptionsColourHex: String? = null,
    /**
     * Colour for the chevron icon on the RAF banner.
     */
    @c_2("chevronIconColourHex")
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
