package my.setel.client.model.parking.streetparking

import u5.c_2

/**
 * Every field is optional, so a profile input can be built with only the values a given request
 * needs; the c_2 names are the wire keys.
 */
data class MonthlyPassStreetParkingProfileInput(
    @c_2("monthlyPassStartDate")
    val monthlyPassStartDate: String? = null,

    @c_2("councilId")
    val councilId: String? = null,

    @c_2("method")
    val method: Method? = null,

    @c_2("vehicleId")
    val vehicleId: String? = null,

    @c_2("longitude")
    val longitude: Double? = null,

    @c_2("latitude")
    val latitude: Double? = null,

    @c_2("reqReferenceId")
    val reqReferenceId: String? = null,

    @c_2("zoneId")
    val zoneId: Int? = null
)
