package network

import u5.c_2

/**
 * Every field is nullable with a null default, so any subset of location data can be sent and
 * absent values are left unset.
 */
data class LocationMetadataHeaderInput(
    @c_2("latitude") private val latitude: Double? = null,
    @c_2("longitude") private val longitude: Double? = null,
    @c_2("provider") private val provider: String? = null,
    @c_2("altitude") private val altitude: Double? = null,
    @c_2("direction") private val direction: Float? = null,
    @c_2("speed") private val speed: Float? = null,
    @c_2("accuracy") private val accuracy: Float? = null,
    @c_2("isMockLocation") private val isMockLocation: Boolean? = null,
)
