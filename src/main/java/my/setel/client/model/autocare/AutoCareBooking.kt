/*
 * Gson-mapped booking of a vehicle at a workshop; the JSON key "vehicleID" maps to vehicleId, and
 * createdAt is the only non-nullable field, read as a Date.
 */
package my.setel.client.model.autocare

import java.util.Date

import com.google.gson.annotations.SerializedName

data class AutoCareBooking(
    @SerializedName("id")
    val id: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("workshop")
    val workshop: Workshop?,
    @SerializedName("vehicleID")
    val vehicleId: String?,
    @SerializedName("vehicleNumber")
    val vehicleNumber: String?,
    @SerializedName("vehicleModel")
    val vehicleModel: String?,
    @SerializedName("preferredBookingDate")
    val preferredBookingDate: String?,
    @SerializedName("createdAt")
    val createdAt: Date
)
