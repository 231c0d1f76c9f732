package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * Represents an object containing media information for sharing options.
 *
 * @property image The image to be shared.
 * @property stickerImage The image to be used as a sticker in the shared content.
 * @property video The video to be shared.
 * @property colour The colour configuration for the sharing content.
 */
data class SharingOptionsMedia(
    @c_2("image") val image: String? = "",

    @c_2("stickerImage") val stickerImage: String? = "",

    @c_2("video") val video: String? = "",

    @c_2("colour") val colour: SharingOptionsMediaColour?
)
