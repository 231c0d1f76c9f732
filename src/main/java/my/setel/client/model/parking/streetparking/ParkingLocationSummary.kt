package my.setel.client.model.parking.streetparking

import com.google.gson.annotations.SerializedName

/**
 * The parking location of a summary; feeQueryStatus tells whether its fee can be queried.
 */
data class ParkingLocationSummary(
        @SerializedName("feeQueryStatus")
        val feeQueryStatus: String? = null
)
