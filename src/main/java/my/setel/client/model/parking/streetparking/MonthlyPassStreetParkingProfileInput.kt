package my.setel.client.model.parking.streetparking

import com.google.gson.annotations.SerializedName

/**
 * Every field is optional, so a profile input can be built with only the values a given request
 * needs; the SerializedName names are the wire keys.
 */
data class MonthlyPassStreetParkingProfileInput(
    @SerializedName("monthlyPassStartDate")
    val monthlyPassStartDate: String? = null,

    @SerializedName("councilId")
    val councilId: String? = null,

    @SerializedName("method")
    val method: Method? = null,

    @SerializedName("vehicleId")
    val vehicleId: String? = null,

    @SerializedName("longitude")
    val longitude: Double? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("reqReferenceId")
    val reqReferenceId: String? = null,

    @SerializedName("zoneId")
    val zoneId: Int? = null
)
