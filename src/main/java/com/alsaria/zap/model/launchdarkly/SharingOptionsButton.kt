package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * Missing isVisible or isStickerEnabled fields default to false, so a button and its sticker stay
 * off unless explicitly enabled.
 */
data class SharingOptionsButton(
    @c_2("buttonType") val buttonType: ButtonTypeEnum?,

    @c_2("isVisible") val isVisible: Boolean = false,

    @c_2("storyBackgroundMedia") val storyBackgroundMedia: StoryBackgroundMediaEnum?,

    @c_2("contentText") val contentText: ContentTextEnum?,

    @c_2("isStickerEnabled") val isStickerEnabled: Boolean = false
)
