package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

/**
 * One card of the home screen's highlight banner: an image, or a video shown by its cover image
 * with a play icon and its duration label.
 */
data class HighlightBannerContent(
    @SerializedName("topic")
    val topic: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("isVideo")
    val isVideo: Boolean = false,

    @SerializedName("mediaDuration")
    val mediaDuration: String? = null,
)
