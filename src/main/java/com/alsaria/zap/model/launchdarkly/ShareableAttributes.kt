package com.alsaria.zap.model.launchdarkly

import u5.c_2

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
    @c_2("stickerTemplateUrls") val stickerTemplateUrls: MultilingualText?,
    @c_2("backgroundImageUrl") val backgroundImageUrl: String?,
    @c_2("backgroundColourHex") val backgroundColourHex: String?,
    @c_2("buttons") val buttons: List<ShareableAttributesButton>?,
    @c_2("referralCodeColourHex") val referralCodeColourHex: String?,
    @c_2("subCopyColourHex") val subCopyColourHex: String?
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
