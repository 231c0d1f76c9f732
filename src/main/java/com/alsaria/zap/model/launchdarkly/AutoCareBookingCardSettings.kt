/*
 * Gson-parsed booking-card flag plus a rate limit in seconds, defaulting to off and 0.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class AutoCareBookingCardSettings(
    @SerializedName("enable") val enable: Boolean? = false,
    @SerializedName("rateLimitInSecond") val rateLimitInSecond: Int = 0
)
