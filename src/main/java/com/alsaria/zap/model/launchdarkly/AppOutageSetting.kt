/*
 * Gson-parsed outage notice with an optional localized title and message.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class AppOutageSetting(
    @SerializedName("title")
    val title: MultilingualText? = null,
    @SerializedName("message")
    val message: MultilingualText? = null,
) {
    /**
     * Enabled only when both are non-null.
     */
    val enable: Boolean
        get() = title != null && message != null
}
