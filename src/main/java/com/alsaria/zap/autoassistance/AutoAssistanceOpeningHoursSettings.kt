package com.alsaria.zap.autoassistance

import com.google.gson.annotations.SerializedName

/**
 * The opening-hours flag's value; both times default to empty strings.
 */
data class AutoAssistanceOpeningHoursSettings(
    @SerializedName("opening_time")
    val openingTime: String = "",
    @SerializedName("closing_time")
    val closingTime: String = "",
)
