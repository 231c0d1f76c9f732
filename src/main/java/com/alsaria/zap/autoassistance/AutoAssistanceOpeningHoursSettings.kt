package com.alsaria.zap.autoassistance

import com.google.gson.annotations.SerializedName

/**
 * Fallback used when the opening-hours flag has no value. Both times are empty strings.
 */
data class AutoAssistanceOpeningHoursSettings(
    @SerializedName("opening_time")
    val openingTime: String = "",
    @SerializedName("closing_time")
    val closingTime: String = "",
)
