/*
 * Maps the JSON strings petshop, promotion and highlight to homepage keys through Gson.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

enum class DynamicHomepageKey {
    @SerializedName("petshop")
    PETSHOP,

    @SerializedName("promotion")
    PROMOTION,

    @SerializedName("highlight")
    HIGHLIGHT
}
