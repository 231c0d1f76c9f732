/*
 * Gson-mapped settings for one sharing button: its type, whether it shows, the story background
 * media, which content text to use, and whether a sticker is enabled; both flags default to false
 * in the Kotlin constructor.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class SharingOptionsButton(
    @SerializedName("buttonType") val buttonType: ButtonTypeEnum?,

    @SerializedName("isVisible") val isVisible: Boolean = false,

    @SerializedName("storyBackgroundMedia") val storyBackgroundMedia: StoryBackgroundMediaEnum?,

    @SerializedName("contentText") val contentText: ContentTextEnum?,

    @SerializedName("isStickerEnabled") val isStickerEnabled: Boolean = false
)
