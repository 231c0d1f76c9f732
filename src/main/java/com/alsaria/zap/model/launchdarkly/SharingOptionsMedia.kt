package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

/**
 * Represents an object containing media information for sharing options.
 *
 * @property image The image to be shared.
 * @property stickerImage The image to be used as a sticker in the shared content.
 * @property video The video to be shared.
 * @property colour The colour configuration for the sharing content.
 */
data class SharingOptionsMedia(
    @SerializedName("image") val image: String? = "",

    @SerializedName("stickerImage") val stickerImage: String? = "",

    @SerializedName("video") val video: String? = "",

    @SerializedName("colour") val colour: SharingOptionsMediaColour?
)
