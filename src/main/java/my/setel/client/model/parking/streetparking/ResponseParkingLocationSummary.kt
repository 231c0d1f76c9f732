/*
 * Gson response model pairing a parking location summary with its facility strings; both are
 * nullable and default to null.
 */
package my.setel.client.model.parking.streetparking

import com.google.gson.annotations.SerializedName

data class ResponseParkingLocationSummary(
        @SerializedName("location")
        val location: ParkingLocationSummary? = null,

        @SerializedName("facilities")
        val facilities: List<String>? = null
)
