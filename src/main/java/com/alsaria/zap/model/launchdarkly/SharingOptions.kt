package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * Represents the sharing options for a particular content.
 *
 * @property buttons The list of buttons used for sharing content.
 * @property contentText The text content to be shared.
 * @property media The list of media elements to be shared.
 */
data class SharingOptions(
    @c_2("buttons") val buttons: List<SharingOptionsButton>?,
    @c_2("contentText") val contentText: SharingOptionsContentText?,
    @c_2("media") val media: List<SharingOptionsMedia>?
)
