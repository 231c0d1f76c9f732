/*
 * Gson maps a JSON object onto this: an enable flag, a string-to-string title map and an integer
 * rate limit.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class AlroVioSettings(
    @SerializedName("enable")
    val enable: Boolean? = false,

    @SerializedName("title")
    val title: HashMap<String, String>? = null,

    @SerializedName("rateLimitInSecond")
    val rateLimitInSecond: Int = 0
)
