/*
 * Holds settings that Gson reads from JSON: an enable flag, a title map keyed by string, and two
 * integer timing values.
 */
package com.alsaria.zap.model.launchdarkly

import java.util.HashMap
import com.google.gson.annotations.SerializedName

data class MultiNBASettings(
    @SerializedName("enable") val enable: Boolean? = false,
    @SerializedName("title") val title: HashMap<String, String>? = null,
    // Must be in seconds
    @SerializedName("rateLimitInSecond") val rateLimitInSecond: Int = 0,
    // Must be in minutes
    @SerializedName("shuffleFrequencyInMinute") val shuffleFrequencyInMinute: Int = 0
)
