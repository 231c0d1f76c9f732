package my.setel.client.model.stores

import u5.c_2

/**
 * Both coordinates default to null, so a missing field still deserializes.
 */
data class Location(
    @c_2("latitude") val latitude: Double? = null,
    @c_2("longitude") val longitude: Double? = null
)
