package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

/**
 * Represents the shareable attributes used for sharing content.
 *
 * @property stickerTemplateUrls An object multilingual text, containing the url to the sticker template image.
 *
 * @property backgroundImageUrl The URL of the background image.
 * @property backgroundColourHex The hexadecimal color code for the background.
 * @property buttons A list of button configurations for the content sharing functionality.
 */
data class ShareableAttributes(
    @SerializedName("stickerTemplateUrls") val stickerTemplateUrls: MultilingualText?,
    @SerializedName("backgroundImageUrl") val backgroundImageUrl: String?,
    @SerializedName("backgroundColourHex") val backgroundColourHex: String?,
    @SerializedName("buttons") val buttons: List<ShareableAttributesButton>?,
    @SerializedName("referralCodeColourHex") val referralCodeColourHex: String?,
    @SerializedName("subCopyColourHex") val subCopyColourHex: String?
) {

    /**
     * Sharing counts as enabled only when stickerTemplateUrls is present; a null template URL
     * disables it even if background, colours and buttons are all set, and an empty
     * MultilingualText object still counts as enabled.
     */
    fun isEnabled(): Boolean {
        return stickerTemplateUrls != null
    }
}
