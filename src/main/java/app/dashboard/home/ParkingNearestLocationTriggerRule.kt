/*
 * A Gson-mapped trigger rule with a refresh interval and a distance; fields absent from the JSON
 * stay null.
 */
package app.dashboard.home

import com.google.gson.annotations.SerializedName

data class ParkingNearestLocationTriggerRule(
    @SerializedName("refreshInSeconds")
    val refreshInSeconds: Int? = null,
    @SerializedName("distanceInMeters")
    val distanceInMeters: Int? = null,
)
