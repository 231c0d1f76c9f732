package my.setel.client.model.parking.streetparking

import java.math.BigDecimal

import u5.c_2

/**
 * The serialized keys differ from some property names: displayDuration is sent as
 * "displayedDuration" and selectedDurationBlockId as "reqReferenceId". displayDuration is the only
 * property without a default, so every instance must supply it.
 */
data class StreetParkingProfileInput(
    @c_2("method")
    val method: Method? = null,
    @c_2("streetParkingLocationId")
    val streetParkingLocationId: String? = null,
    @c_2("vehicleId")
    val vehicleId: String? = null,
    @c_2("duration")
    val duration: BigDecimal? = null,
    @c_2("longitude")
    val longitude: Double? = null,
    @c_2("latitude")
    val latitude: Double? = null,
    @c_2("parkingRuleId")
    val parkingRuleId: String? = null,
    @c_2("displayedDuration")
    val displayDuration: DisplayedDuration,
    @c_2("isParkingForRemainingDayTime")
    val isParkingForRemainingDayTime: Boolean? = false,
    @c_2("isOneDayParking")
    val isOneDayParking: Boolean? = false,
    @c_2("reqReferenceId")
    val selectedDurationBlockId: String? = null,
    @c_2("streetId")
    val streetId: Int? = null
)
