/*
 * Pairs a nullable DynamicHomepageKey with an order value defaulting to 0.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("key") val key: DynamicHomepageKey? = null,
    @SerializedName("order") val order: Int = 0
)
