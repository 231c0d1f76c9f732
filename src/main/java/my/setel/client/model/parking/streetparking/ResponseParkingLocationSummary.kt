package my.setel.client.model.parking.streetparking

import u5.c_2

/**
 * Both fields are nullable, so callers must handle a missing location or facilities list.
 */
data class ResponseParkingLocationSummary(
        @c_2("location")
        val location: ParkingLocationSummary? = null,

        @c_2("facilities")
        val facilities: List<String>? = null
)
