/*
 * Gson-parsed badge-sharing setup: button list, localized sticker template URLs, background image
 * URL and localized caption, all nullable without defaults.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class BadgeSharingOptions(
    @SerializedName("buttons")
    val buttons: List<BadgeSharingOptionsButton>?,
    @SerializedName("stickerTemplateUrls")
    val stickerTemplateUrls: MultilingualText?,
    @SerializedName("backgroundImageUrl")
    val backgroundImageUrl: String?,
    @SerializedName("captionText")
    val captionText: MultilingualText?
)
