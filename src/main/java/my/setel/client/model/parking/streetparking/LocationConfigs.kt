package my.setel.client.model.parking.streetparking

import u5.c_2

/**
 * Every field is nullable with a null default, so a payload missing any key still builds an
 * instance.
 */
data class LocationConfigs(
    @c_2("id") val id: String? = null,
    @c_2("locationId") val locationId: String? = null,
    @c_2("locationCode") val locationCode: String? = null,
    @c_2("lprHost") val lprHost: String? = null,
    @c_2("hostTicket") val hostTicket: String? = null,
    @c_2("laneIds") val laneIds: String? = null
)
