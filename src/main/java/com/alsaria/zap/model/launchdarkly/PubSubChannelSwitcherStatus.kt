/*
 * Lists the three switcher states, each read by Gson from the same upper-case JSON string.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

enum class PubSubChannelSwitcherStatus {
    @SerializedName(value = "DISABLED")
    DISABLED,

    @SerializedName(value = "ENABLED")
    ENABLED,

    @SerializedName(value = "WHITELISTED")
    WHITELISTED,
}
