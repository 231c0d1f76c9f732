/*
 * Holds one location's parking setup as Gson maps it from JSON keys of the same names; each field
 * is a nullable String defaulting to null.
 */
package my.setel.client.model.parking.streetparking

import com.google.gson.annotations.SerializedName

data class LocationConfigs(
    @SerializedName("id") val id: String? = null,
    @SerializedName("locationId") val locationId: String? = null,
    @SerializedName("locationCode") val locationCode: String? = null,
    @SerializedName("lprHost") val lprHost: String? = null,
    @SerializedName("hostTicket") val hostTicket: String? = null,
    @SerializedName("laneIds") val laneIds: String? = null
)
