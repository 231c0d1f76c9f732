/*
 * Describes a promotion banner's image, texts, colours and action link as parsed from JSON. Every
 * field is nullable, so callers must handle null even where false is the default.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

/**
 * The description and footer fields use MultilingualText rather than a map. The colour fields keep
 * their hex strings as given, with no parsing or checking in this class.
 */
data class PromotionBannerSettings(
    @SerializedName("enabled")
    val enabled: Boolean? = false,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("backgroundUrl")
    val backgroundUrl: String? = null,
    @SerializedName("actionUrl")
    val actionUrl: String? = null,
    @SerializedName("description")
    val description: MultilingualText? = null,
    @SerializedName("footer")
    val footer: MultilingualText? = null,
    @SerializedName("showChevronIcon")
    val showChevronIcon: Boolean? = false,
    @SerializedName("descriptionColourHex")
    val descriptionColourHex: String? = null,
    @SerializedName("footerColourHex")
    val footerColourHex: String? = null,
    @SerializedName("chevronIconColourHex")
    val chevronIconColourHex: String? = null,
    @SerializedName("backgroundColourHex")
    val backgroundColourHex: String? = null,
)
