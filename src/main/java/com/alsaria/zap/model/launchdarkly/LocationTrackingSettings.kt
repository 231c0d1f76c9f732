/*
 * Location-tracking flags and intervals, read by Gson from hyphenated JSON keys. Every event flag
 * defaults to false and both intervals default to DEFAULT_TIMESTAMP_INTERVAL.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class LocationTrackingSettings(
    @SerializedName("event-api")
    val eventApi: Boolean = false,
    @SerializedName("event-app-resume")
    val eventAppResume: Boolean = false,
    @SerializedName("event-app-start")
    val eventAppStart: Boolean = false,
    @SerializedName("event-location-start")
    val eventLocationStart: Boolean = false,
    @SerializedName("send-time-interval")
    val sendTimeInterval: Int = DEFAULT_TIMESTAMP_INTERVAL,
    @SerializedName("track-time-interval")
    val trackTimeInterval: Int = DEFAULT_TIMESTAMP_INTERVAL
)

/**
 * A negative placeholder that sendTimeInterval and trackTimeInterval hold when no interval is
 * supplied.
 */
const val DEFAULT_TIMESTAMP_INTERVAL = -1
