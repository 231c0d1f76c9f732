/*
 * One sharing button: its type, visibility and whether the sticker includes the background; both
 * flags default to false.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class BadgeSharingOptionsButton(
    @SerializedName("buttonType")
    val buttonType: ButtonTypeEnum?,
    @SerializedName("isVisible")
    val isVisible: Boolean = false,
    @SerializedName("includeBackgroundInSticker")
    val includeBackgroundInSticker: Boolean = false
)
