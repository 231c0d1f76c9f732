/*
 * Holds Gson-mapped homepage settings: a nullable enable flag that defaults to false, and a
 * nullable list of sections.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class DynamicHomepageSettings(
    @SerializedName("enable")
    val enable: Boolean? = false,
    @SerializedName("sections")
    val sections: List<Section>? = null,
)
