/*
 * Holds the inputs for a street parking request as a plain data class, with each property keyed by
 * the JSON name in its SerializedName annotation.
 */
package my.setel.client.model.parking.streetparking

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default except displayDuration, so each caller must pass it.
 * selectedDurationBlockId is keyed as reqReferenceId and displayDuration as displayedDuration, not
 * by their Kotlin names.
 */
data class StreetParkingProfileInput(
    @SerializedName("method")
    val method: Method? = null,
    @SerializedName("streetParkingLocationId")
    val streetParkingLocationId: String? = null,
    @SerializedName("vehicleId")
    val vehicleId: String? = null,
    @SerializedName("duration")
    val duration: BigDecimal? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("parkingRuleId")
    val parkingRuleId: String? = null,
    @SerializedName("displayedDuration")
    val displayDuration: DisplayedDuration,
    @SerializedName("isParkingForRemainingDayTime")
    val isParkingForRemainingDayTime: Boolean? = false,
    @SerializedName("isOneDayParking")
    val isOneDayParking: Boolean? = false,
    @SerializedName("reqReferenceId")
    val selectedDurationBlockId: String? = null,
    @SerializedName("streetId")
    val streetId: Int? = null
)
