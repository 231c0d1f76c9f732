/*
 * Holds optional location readings as a Gson data class whose JSON keys are fixed by
 * @SerializedName rather than by the property names.
 */
package network

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only the readings they have.
 */
data class LocationMetadataHeaderInput(
    @SerializedName("latitude") private val latitude: Double? = null,
    @SerializedName("longitude") private val longitude: Double? = null,
    @SerializedName("provider") private val provider: String? = null,
    @SerializedName("altitude") private val altitude: Double? = null,
    @SerializedName("direction") private val direction: Float? = null,
    @SerializedName("speed") private val speed: Float? = null,
    @SerializedName("accuracy") private val accuracy: Float? = null,
    @SerializedName("isMockLocation") private val isMockLocation: Boolean? = null,
)
