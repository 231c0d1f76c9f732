package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

/**
 * Represents the sharing options for a particular content.
 *
 * @property buttons The list of buttons used for sharing content.
 * @property contentText The text content to be shared.
 * @property media The list of media elements to be shared.
 */
data class SharingOptions(
    @SerializedName("buttons") val buttons: List<SharingOptionsButton>?,
    @SerializedName("contentText") val contentText: SharingOptionsContentText?,
    @SerializedName("media") val media: List<SharingOptionsMedia>?
)
