/*
 * Holds an optional outage message read by Gson. The outage counts as enabled only when that
 * message is present.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class FeatureOutageSetting(
    @SerializedName("message")
    val message: MultilingualText? = null,
) {
    val enable: Boolean get() = message != null
}
